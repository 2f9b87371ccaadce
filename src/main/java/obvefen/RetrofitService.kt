package obvefen

import com.evsadex.obvefen.network.ResponseData
import com.evsadex.obvefen.network.ScheduleResponse
import com.evsadex.obvefen.network.StationStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The sound-beacon station service, relative to RetrofitProvider's base URL.
 */
interface RetrofitService {

    /**
     * Whether the user is inside a station of this app id: body {cityId, userId}.
     */
    @POST("station/status/{stationId}")
    suspend fun getStationStatus(@Path("stationId") stationId: String, @Body body: Map<String, String>): ResponseData<StationStatus>

    /**
     * Today's broadcast schedule of this app id for the city.
     */
    @GET("schedule/{stationId}")
    suspend fun getSchedule(@Path("stationId") stationId: String, @Query("cityId") cityId: String): ResponseData<ScheduleResponse>
}
