/*
 * Wraps the station-status and schedule calls of the shared RetrofitService, logs each reply's
 * message, and turns any thrown exception into a null result. Callers therefore see the same null
 * for network, HTTP and parsing failures, with the details only in the log.
 */
package obvefen

import android.util.Log
import com.evsadex.obvefen.network.ResponseData
import com.evsadex.obvefen.network.ScheduleResponse
import com.evsadex.obvefen.network.StationStatus
import retrofit2.HttpException

object StationRepository {

    suspend fun fetchStationStatus(stationId: String, userId: String, cityId: String): ResponseData<StationStatus>? {
        try{
            val service = RetrofitProvider.getCommonRetrofitService2()
            val map = mapOf("cityId" to cityId, "userId" to userId)
            val data = service.getStationStatus(stationId, map)
            Log.d("TAG_STATUS", data.message.orEmpty())
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            // For an unsuccessful HTTP reply, the error body is read and logged; string() consumes
            // the body, so it can be read only once here.
            if(e is HttpException) {
                val body = e.response()?.errorBody()
                val response = body?.string()
                Log.e("TAG-STATUS", response.orEmpty())
            }
            Log.e("TAG-STATUS", e.message.orEmpty())
            return null
        }
    }

    suspend fun fetchSchedule(stationId: String, cityId: String): ResponseData<ScheduleResponse>? {
        try{
            val service = RetrofitProvider.getCommonRetrofitService2()
            val data = service.getSchedule(stationId, cityId)
            Log.d("TAG-SCHEDULE", data.message.orEmpty())
            return data
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("TAG-SCHEDULE", e.message.orEmpty())
            return null
        }
    }
}
