/*
 * Keeps a per-user history of played sound items in a Room database behind one singleton, and runs
 * every query on the calling thread, because main-thread queries are allowed. init must run before
 * any other call, since every method reads the lateinit database handle. The save paths build or
 * take HistoryBean rows and look up an existing row by content hash and user. They copy its status
 * and guajiang flag across, so saving again does not reset them. Reads filter by the current user
 * id from ObveFenManager by default, and some return LiveData. getMd5Value produces the hash that
 * links saves, lookups and updateStatus.
 */
package com.evsadex.obvefen.database

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.miterix.swsdk.bean.SoundData
import com.evsadex.obvefen.ObveFenManager
import com.evsadex.obvefen.utils.Logger
import java.security.MessageDigest

object DbHelper {

    const val db_history = "oifiui_history_db"
    const val table_history = "oifiui_history_table"


    /**
     * Reading this before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var mDataBase: OifiuiHistoryDatabase

    /**
     * Set only after the database is built, so later init calls do nothing.
     */
    @JvmField
    var onInited = false

    fun init(applicationCxt: Application) {
        if (!onInited) {
            mDataBase = Room
                .databaseBuilder(
                    applicationCxt,
                    OifiuiHistoryDatabase::class.java,
                    db_history
                )
                .allowMainThreadQueries()
                .build()
            onInited = true
        }
    }


    /**
     * Only "url" and "file" items are stored; null or any other type returns false without
     * touching the database.
     */
    fun save(soundData: SoundData?, currentStatus: Int = 0): Boolean {
        soundData ?: return false
        val data = if (soundData.type == "url" || soundData.type == "file") soundData else null
        data ?: return false
        val historyBean = HistoryBean().apply {
            rid = data.rid
            ts = System.currentTimeMillis()
            tit = data.tit
            cat = data.cat
            type = data.type
            content = data.content
            // File items store the local path instead of the content, so their hash and later
            // updateStatus lookups must use that path.
            if (type == "file") {
                content = data.localFilePath
            }
            val ext = data.ext
            // When ext is present, a missing key gives an empty string rather than null.
            if (!ext.isNullOrEmpty()) {
                subTitle = ext["subTitle"] ?: ""
                thumbUrl = ext["thumb"] ?: ""
            }
            status = currentStatus
            userId = ObveFenManager.getUserId()
            address = ObveFenManager.getServerId()
            hashValue = getMd5Value(content)

            isGuajiangUrl = type == "url" && judgeIsGuajiang(content)

            // If this user already has a row with the same hash, its stored status wins over
            // currentStatus. Its guajiang flag is kept only for guajiang URLs; for every other
            // item it is forced to true.
            val queryHistory = queryHistory(hashValue)
            queryHistory?.let {
                status = it.status
                hasGuajiang = if (isGuajiangUrl) it.hasGuajiang else true
            }

        }
        // Success means the insert returned a non-empty result array.
        val realResult = mDataBase.historyDao().insertAll(historyBean)
        Logger.d("saveResult= ${realResult.size} ==== $historyBean", "saveResult")
        return realResult.size > 0
    }

    fun save(historyBean: HistoryBean?): Boolean {
        historyBean ?: return false
        val queryHistory = queryHistory(historyBean.hashValue)
        queryHistory?.let {
            historyBean.status = it.status
            historyBean.hasGuajiang = if (historyBean.isGuajiangUrl) it.hasGuajiang else true
        }
        val realResult = mDataBase.historyDao().insertAll(historyBean)
        Logger.d("saveResult= ${realResult.size} ==== $historyBean", "saveResult")
        return realResult.size > 0
    }

    /**
     * Writes the bean as given, without merging the stored status or guajiang flag as save does.
     */
    fun edit(historyBean: HistoryBean?): Boolean {
        historyBean ?: return false
        val realResult = mDataBase.historyDao().insertAll(historyBean)
        return realResult?.size ?: 0 > 0
    }

    /**
     * Merges each bean with its stored row first, then writes the whole list in one insertAll
     * call.
     */
    fun save(historyList: List<HistoryBean>): Boolean {
        historyList.forEach {
            val queryHistory = queryHistory(it.hashValue)
            queryHistory?.let { oldBean ->
                it.status = oldBean.status
                it.hasGuajiang = if (it.isGuajiangUrl) oldBean.hasGuajiang else true
            }
        }
        val realResult = mDataBase.historyDao().insertAll(*(historyList.toTypedArray()))
        return realResult?.size ?: 0 > 0
    }

    fun edit(historyList: List<HistoryBean>): Boolean {
        val realResult = mDataBase.historyDao().insertAll(*(historyList.toTypedArray()))
        return realResult?.size ?: 0 > 0
    }

    /*----------------------query--------------------------------*/

    fun queryHistoryCount(): Int {
        return mDataBase.historyDao().countByUserId(
            ObveFenManager.getUserId(),
        )
    }

    /**
     * The keyword is wrapped in % so the title match is a substring match; start and size are
     * passed through unchanged.
     */
    fun queryHistoryByPage(keyword: String, start: Int, size: Int): List<HistoryBean> {
        val fullSelect = "%$keyword%"
        return mDataBase.historyDao().listByTitlePaged(
            fullSelect,
            ObveFenManager.getUserId(),
            start, size
        )
    }


    fun queryAllHistory(
        fromTime: Long = 0,
        userId: String? = ObveFenManager.getUserId()
    ): List<HistoryBean> {
        return mDataBase.historyDao().listSinceTs(
            fromTime,
            userId
        )
    }

    /**
     * A null guajiangStatus selects the status-only query; any other value selects the query that
     * also takes the guajiang flag.
     */
    fun queryAllHistoryByStatus(
        status: Int = 0,
        guajiangStatus: Boolean? = null,
        userId: String? = ObveFenManager.getUserId()
    ): List<HistoryBean> {
        return if (guajiangStatus == null) {
            mDataBase.historyDao().listByStatusAndUser(status, userId)
        } else {
            mDataBase.historyDao().listByStatusOrGuajiang(status, guajiangStatus, userId)
        }
    }

    /**
     * Same choice as the method above, returned as LiveData.
     */
    fun queryAllHistoryByStatusLiveData(
        readStatus: Int = 0,
        showGuajiang: Boolean? = null,
        userId: String? = ObveFenManager.getUserId(),
    ): LiveData<List<HistoryBean>> {
        return if (showGuajiang == null) {
            mDataBase.historyDao().liveListByStatus(readStatus, userId)
        }else {
            mDataBase.historyDao().liveListByStatusOrGuajiang(readStatus, showGuajiang, userId)
        }
    }

    fun queryAllHistoryCountByReadStatusLiveData(
        status: Int = 0,
        userId: String? = ObveFenManager.getUserId()
    ): LiveData<Int> {
        return mDataBase.historyDao().liveCountByStatus(status, userId)
    }

    fun queryAllHistoryLiveData(
        fromTime: Long = 0,
        userId: String? = ObveFenManager.getUserId()
    ): LiveData<List<HistoryBean>> {
        return mDataBase.historyDao().liveListSinceTs(
            fromTime,
            userId
        )
    }


    /**
     * The default empty hash matches what getMd5Value returns for blank or unhashable input.
     */
    fun queryHistory(
        itemHahValue: String = "",
        targetUserId: String? = ObveFenManager.getUserId()
    ): HistoryBean? {
        return mDataBase.historyDao().findByHashAndUser(itemHahValue, targetUserId)
    }

    /**
     * Turns a page number into a row offset and fills in a missing end time before running the
     * ranged title query.
     */
    fun queryHistory(selectModel: ObveFenFootprintSelectModel): List<HistoryBean> {

        val size = selectModel.size
        val page = selectModel.page
        // Example: page 2 with size 20 gives offset 40. A negative size gives offset 0, and the
        // negative size is still passed on.
        val offset = if (size < 0) 0 else {
            page * size
        }
        val startTime = selectModel.startTime
        // An end time of zero or less means up to the current moment.
        var endTime = if (selectModel.endTime <= 0) {
            System.currentTimeMillis()
        } else {
            selectModel.endTime
        }


        return mDataBase
            .historyDao()
            .listByTitlePagedInRange(
                "%${selectModel.title}%",
                ObveFenManager.getUserId(),
                offset, size, startTime, endTime
            )
    }


    fun queryHistoryByKeyword(
        keyword: CharSequence,
        userId: String? = ObveFenManager.getUserId()
    ): List<HistoryBean> {
        return mDataBase.historyDao().listByTitle("%$keyword%", userId)
    }

    fun queryHistoryByKeywordLiveData(
        keyword: CharSequence,
        userId: String? = ObveFenManager.getUserId()
    ): LiveData<List<HistoryBean>> {
        return mDataBase.historyDao().liveListByTitle("%$keyword%", userId)
    }

    /**
     * Finds the row by hashing content the same way save does. A null hasGuajiang leaves the flag
     * as it is. Returns the updated bean, or null when no row matches and nothing is written.
     */
    fun updateStatus(
        content: String,
        currentStatus: Int = 0,
        hasGuajiang: Boolean? = false
    ): HistoryBean? {
        val queryHistory = queryHistory(getMd5Value(content))
        queryHistory?.let {
            it.status = currentStatus
            hasGuajiang?.let{ guajiang ->
                it.hasGuajiang = guajiang
            }
            mDataBase.historyDao().updateMultiple(it)
        }
        return queryHistory
    }

    fun clearAllHistoryOfUser(userId: String?  = ObveFenManager.getUserId()) {
        mDataBase.historyDao().deleteByUser(userId)
    }


    fun clearAllHistory() {
        mDataBase.historyDao().deleteAll()
    }

    fun updateUid(oldUid: String, newUid: String): Int {
        // The DAO takes the new id first and the old id second.
        return mDataBase.historyDao().updateUser(newUid, oldUid)
    }

    fun deleteItem(vararg beans: HistoryBean): Boolean {
        val realResult =
            mDataBase.historyDao().deleteMultiple(*beans)
        return realResult > 0
    }


    /**
     * A null list returns false without calling the DAO.
     */
    fun deleteItem(beans: List<HistoryBean>?): Boolean {

        return beans?.let {
            val realResult =
                mDataBase.historyDao().deleteMultipleHistoryList(it)
            realResult > 0
        } ?: false

    }

    // Upper-case MD5 hex of the part before the "__soundbusts__" marker
    fun getMd5Value(url: String? = ""): String {
        if (url.isNullOrBlank()) {
            return ""
        }
        // Only the text before the first marker is hashed; input that starts with the marker
        // leaves an empty key and returns "".
        val targetKey = url.split("__soundbusts__")[0]
        if (targetKey.isBlank()) {
            return ""
        }
        var md5: String? = ""
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray encodes as UTF-8, so the same text always gives the same hash.
            val bytes = messageDigest.digest(targetKey.toByteArray())

            val buffer = StringBuilder()
            for (b in bytes) {
                var bt = b.toInt()
                // Turns the signed byte into 0..255, for example -1 becomes 255 and prints as
                // "ff".
                if (bt < 0) {
                    bt += 256
                }
                // Pads single hex digits, so 10 becomes "0a" and 16 bytes always give 32
                // characters.
                if (bt < 16) {
                    buffer.append("0")
                }
                buffer.append(Integer.toHexString(bt))
            }
            md5 = String(buffer)
            md5 = md5?.uppercase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return md5 ?: ""
    }

}
