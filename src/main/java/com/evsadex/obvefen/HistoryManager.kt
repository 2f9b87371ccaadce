/*
 * Converts between app-side footprint models and database HistoryBean records, and sends add,
 * edit, remove, clear and query requests to DbHelper. Writes map each ObveFenFootprintModel
 * through change2History before passing one bean or a list to DbHelper. Reads go the other way:
 * each queried bean has the hash added to its content link, then passes through change2AppData.
 * The object keeps no state of its own, and each public method returns DbHelper's result or a
 * value built from it.
 */
package com.evsadex.obvefen

import com.miterix.swsdk.bean.SoundData
import com.evsadex.obvefen.database.DbHelper
import com.evsadex.obvefen.database.HistoryBean
import com.evsadex.obvefen.database.ObveFenFootprintModel
import com.evsadex.obvefen.database.ObveFenFootprintSelectModel

object HistoryManager {

    /**
     * Null strings become "" and the hasGuajiang flag becomes 1 or 0. Arguments are matched by
     * position in the ObveFenFootprintModel constructor, so reordering either side can silently
     * swap same-typed fields.
     */
    private fun change2AppData(historyBean : HistoryBean) : ObveFenFootprintModel {
        return ObveFenFootprintModel(
            historyBean.address ?: "",
            historyBean.ts,
            historyBean.status,
            if(historyBean.hasGuajiang) 1 else 0,
            historyBean.content ?: "",
            historyBean.subTitle ?: "",
            historyBean.thumbUrl ?: "",
            historyBean.tit ?: "",
            historyBean.userId ?: "",
            historyBean.isGuajiangUrl,
            historyBean.hashValue
        )
    }

    /**
     * Arguments are matched by position, with fixed "", "url" and "" values in three slots.
     * isScratchDraw maps to true only when it equals 1, so 0 or 2 both give false.
     */
    private fun change2History(footprintModel: ObveFenFootprintModel) : HistoryBean {
        return HistoryBean(
                footprintModel.miterixMainKey,
                footprintModel.date,
                footprintModel.title,
                footprintModel.subTitle,
                footprintModel.thumb,
                footprintModel.userID,
                footprintModel.link,
                "",
                "url",
                footprintModel.isRead,
                footprintModel.isGuaJiang,
                footprintModel.isScratchDraw == 1,
                "",
                footprintModel.address
        )
    }

    /**
     * A null input gives an empty list rather than null, so DbHelper always receives a list.
     */
    private fun change2HistoryList(footprintModelList : List<ObveFenFootprintModel>?) : List<HistoryBean> {
        val retHistoryList = mutableListOf<HistoryBean>()
        footprintModelList?.forEach {
            retHistoryList.add(change2History(it))
        }
        return retHistoryList
    }

    fun addDataWithContent(footprintModel: ObveFenFootprintModel) : Boolean {
        val addHistoryBean = change2History(footprintModel)
        return DbHelper.save(addHistoryBean)
    }

    fun addDataWithContents(footprintModelList: List<ObveFenFootprintModel>): Boolean {
        return DbHelper.save(change2HistoryList(footprintModelList))
    }

    fun editDataWithContent(footprintModel: ObveFenFootprintModel): Boolean {
        return DbHelper.edit(change2History(footprintModel))
    }

    fun editDataWithContents(footprintModelList: List<ObveFenFootprintModel>): Boolean {
        return DbHelper.edit(change2HistoryList(footprintModelList))
    }

    fun removeDataWithContent(footprintModel : ObveFenFootprintModel): Boolean {
        return DbHelper.deleteItem(change2History(footprintModel))
    }

    /**
     * Builds the same list as change2HistoryList inline; the parameter here is non-null.
     */
    fun removeDataWithContents(footprintModelList : List<ObveFenFootprintModel>): Boolean {
        val changeHistoryList = mutableListOf<HistoryBean>()
        footprintModelList.forEach {
            changeHistoryList.add(change2History(it))
        }
        return DbHelper.deleteItem(changeHistoryList)
    }

    /**
     * Success is judged by recounting rows after the clear, so this returns true only if the count
     * reads zero afterwards.
     */
    fun removeUserAllFootprintData(): Boolean {
        DbHelper.clearAllHistoryOfUser()
        return DbHelper.queryHistoryCount() == 0
    }

    /**
     * The SoundData goes to DbHelper as is, without conversion to a HistoryBean.
     */
    fun saveHistory(soundData: SoundData) : Boolean {
        return DbHelper.save(soundData)
    }

    /**
     * If queryHistory returns null, the result is an empty list. The content link is rewritten on
     * the queried bean itself before conversion.
     */
    fun selectFootprintData(selectModel: ObveFenFootprintSelectModel): List<ObveFenFootprintModel> {
        val retFootprintList = mutableListOf<ObveFenFootprintModel>()
        val historyList = DbHelper.queryHistory(selectModel)
        historyList?.forEach { historyBean ->
            // Append the hash as the miterixMainKey query parameter of the link
            if(!historyBean.content.isNullOrEmpty()) {
                // An existing "?" means the link already has a query string, so the key is joined
                // with "&". Example: "page?a=1" becomes "page?a=1&miterixMainKey=<hashValue>" and
                // "page" becomes "page?miterixMainKey=<hashValue>". A null or empty content is
                // left unchanged.
                if(historyBean.content!!.contains("?")) {
                    historyBean.content = "${historyBean.content}&miterixMainKey=${historyBean.hashValue}"
                }else{
                    historyBean.content = "${historyBean.content}?miterixMainKey=${historyBean.hashValue}"
                }
            }
            retFootprintList.add(change2AppData(historyBean))
        }
        return retFootprintList
    }

}
