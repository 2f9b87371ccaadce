/*
 * Declares the server endpoints as Retrofit suspend functions, which the view models reach through
 * RetrofitClient.api. Most bodies are maps of string fields, so ids, pages and sizes travel as
 * strings; the two uploads are multipart with one file part. Where a view model uses the answer,
 * it unwraps it with result(). Any is the answer type where callers only need the call to succeed.
 */
package com.torderix.msx.tyb.net

import com.torderix.msx.tyb.data.Ads
import com.torderix.msx.tyb.data.Article
import com.torderix.msx.tyb.data.BankCard
import com.torderix.msx.tyb.data.CheckUserCancelData
import com.torderix.msx.tyb.data.FaceStatus
import com.torderix.msx.tyb.data.HomeAllData
import com.torderix.msx.tyb.data.HomeNavbarConfig
import com.torderix.msx.tyb.data.HotLine
import com.torderix.msx.tyb.data.LineCollectRecord
import com.torderix.msx.tyb.data.LoginData
import com.torderix.msx.tyb.data.LostFound
import com.torderix.msx.tyb.data.Message
import com.torderix.msx.tyb.data.NewVersionData
import com.torderix.msx.tyb.data.PayUrl
import com.torderix.msx.tyb.data.Price
import com.torderix.msx.tyb.data.QRCodeBanner
import com.torderix.msx.tyb.data.ReadAllResult
import com.torderix.msx.tyb.data.Record
import com.torderix.msx.tyb.data.RideQrCode
import com.torderix.msx.tyb.data.SignData
import com.torderix.msx.tyb.data.Station
import com.torderix.msx.tyb.data.StationCollectRecord
import com.torderix.msx.tyb.data.StationInfo
import com.torderix.msx.tyb.data.UserInfo
import com.torderix.msx.tyb.data.VoiceSearchResult
import com.torderix.msx.tyb.data.VoiceToken
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Multipart

/**
 * The app's API. Every call is a POST of a JSON object (a map of strings) answered with the
 * BaseResponse envelope; the user's token goes in the "token" header (see RetrofitClient).
 */
interface ApiService {

    // app
    @POST("tyb/app/version")
    suspend fun checkVersion(@Body body: Map<String, String>): BaseResponse<NewVersionData>

    /**
     * Sends versionNum and deviceType. MainViewModel drops mNoReadTips when its id is already
     * among the locally stored read tips.
     */
    @POST("tyb/app/home")
    suspend fun homeAll(@Body body: Map<String, String>): BaseResponse<HomeAllData>

    /**
     * The body holds the notice id as a string. MainViewModel does not call result() on this
     * answer.
     */
    @POST("tyb/app/notice/read")
    suspend fun readNotice(@Body body: Map<String, String>): BaseResponse<Any>

    /**
     * MainViewModel sends showPosition "1" and keeps only the first ad, or null for an empty list.
     */
    @POST("tyb/app/ads")
    suspend fun ads(@Body body: Map<String, String>): BaseResponse<List<Ads>>

    @POST("tyb/app/navbar")
    suspend fun navbarConfig(@Body body: Map<String, String>): BaseResponse<HomeNavbarConfig>

    @POST("tyb/app/hotline")
    suspend fun hotLine(@Body body: Map<String, String>): BaseResponse<HotLine>

    /**
     * Takes page and size as strings. HomeViewModel sends size 20 and treats any page above 1 as
     * appended.
     */
    @POST("tyb/app/articles")
    suspend fun articles(@Body body: Map<String, String>): BaseResponse<List<Article>>

    /**
     * Answers one Article, which HomeViewModel posts as the article detail.
     */
    @POST("tyb/app/library")
    suspend fun library(@Body body: Map<String, String>): BaseResponse<Article>

    // account
    @POST("tyb/user/sms-code")
    suspend fun sendSmsCode(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/user/login")
    suspend fun login(@Body body: Map<String, String>): BaseResponse<LoginData>

    /**
     * The pay method view models store this answer in UserManager before posting it.
     */
    @POST("tyb/user/info")
    suspend fun userInfo(@Body body: Map<String, String>): BaseResponse<UserInfo>

    @POST("tyb/user/change-phone")
    suspend fun changePhone(@Body body: Map<String, String>): BaseResponse<UserInfo>

    @POST("tyb/user/change-password")
    suspend fun changePassword(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/user/nickname")
    suspend fun changeNickname(@Body body: Map<String, String>): BaseResponse<UserInfo>

    /**
     * One multipart part. The answer is the avatar URL, which PersonalInformationViewModel writes
     * into the cached user.
     */
    @Multipart
    @POST("tyb/user/avatar")
    suspend fun uploadAvatar(@Part file: MultipartBody.Part): BaseResponse<String>

    @POST("tyb/user/real-name")
    suspend fun realName(@Body body: Map<String, String>): BaseResponse<UserInfo>

    @POST("tyb/user/cancel-check")
    suspend fun checkUserCancel(@Body body: Map<String, String>): BaseResponse<CheckUserCancelData>

    @POST("tyb/user/cancel")
    suspend fun cancelUser(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/user/face")
    suspend fun faceStatus(@Body body: Map<String, String>): BaseResponse<FaceStatus>

    @POST("tyb/user/face/switch")
    suspend fun switchFace(@Body body: Map<String, String>): BaseResponse<FaceStatus>

    @POST("tyb/user/bank-cards")
    suspend fun bankCards(@Body body: Map<String, String>): BaseResponse<List<BankCard>>

    // pay methods
    @POST("tyb/pay/order")
    suspend fun payMethodOrder(@Body body: Map<String, String>): BaseResponse<UserInfo>

    /**
     * SignData; the view model forwards only its value string.
     */
    @POST("tyb/pay/alipay/auth-info")
    suspend fun aliPayAuthInfo(@Body body: Map<String, String>): BaseResponse<SignData>

    /**
     * The body carries authCode. The caller ignores the answer and reports success once the call
     * returns.
     */
    @POST("tyb/pay/alipay/auth")
    suspend fun aliPayAuth(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/pay/alipay/sign")
    suspend fun aliPaySign(@Body body: Map<String, String>): BaseResponse<SignData>

    @POST("tyb/pay/cloud/auth")
    suspend fun cloudPayAuth(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/pay/cloud/sign")
    suspend fun cloudPaySign(@Body body: Map<String, String>): BaseResponse<Any>

    /**
     * SignData whose value is posted as wechatPreEntrustId.
     */
    @POST("tyb/pay/wechat/sign")
    suspend fun wechatSign(@Body body: Map<String, String>): BaseResponse<SignData>

    /**
     * Answers the user after signing; checkSignResult stores it in UserManager.
     */
    @POST("tyb/pay/sign-result")
    suspend fun signResult(@Body body: Map<String, String>): BaseResponse<UserInfo>

    @POST("tyb/pay/unbind")
    suspend fun unbindPayMethod(@Body body: Map<String, String>): BaseResponse<UserInfo>

    /**
     * The body carries payMethod. The PayUrl answer gives the method and url that
     * TravelPaymentViewModel posts as a pair.
     */
    @POST("tyb/pay/travel")
    suspend fun payTravel(@Body body: Map<String, String>): BaseResponse<PayUrl>

    /**
     * A method name, or null or empty. TravelPaymentViewModel posts it only when non-empty.
     */
    @POST("tyb/pay/travel/state")
    suspend fun travelState(@Body body: Map<String, String>): BaseResponse<String>

    // ride
    @POST("tyb/ride/banners")
    suspend fun qrBanners(@Body body: Map<String, String>): BaseResponse<List<QRCodeBanner>>

    /**
     * RideQrCode with content and refreshSeconds. Empty content counts as an error, and
     * refreshSeconds of 0 or less means 30 seconds.
     */
    @POST("tyb/ride/qrcode")
    suspend fun rideQrCode(@Body body: Map<String, String>): BaseResponse<RideQrCode>

    /**
     * QrCodeViewModel clears its stop flag and fetches the code once this returns.
     */
    @POST("tyb/ride/open")
    suspend fun openRideCode(@Body body: Map<String, String>): BaseResponse<Any>

    /**
     * JourneyRepairViewModel treats a null Boolean as false.
     */
    @POST("tyb/ride/repair")
    suspend fun repairJourney(@Body body: Map<String, String>): BaseResponse<Boolean>

    @POST("tyb/ride/price")
    suspend fun price(@Body body: Map<String, String>): BaseResponse<Price>

    // stations
    @POST("tyb/station/list")
    suspend fun stations(@Body body: Map<String, String>): BaseResponse<List<Station>>

    /**
     * Sends stationNo and stationName. The answer's favorite flag seeds
     * StationInfoViewModel.favorite.
     */
    @POST("tyb/station/info")
    suspend fun stationInfo(@Body body: Map<String, String>): BaseResponse<StationInfo>

    /**
     * Needs stationName, stationNo and lineNo, while removal needs only stationNo.
     */
    @POST("tyb/station/collect/add")
    suspend fun addFavorite(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/station/collect/remove")
    suspend fun removeFavorite(@Body body: Map<String, String>): BaseResponse<Any>

    /**
     * Paged by a page field only, with no size, unlike articles.
     */
    @POST("tyb/station/collect/list")
    suspend fun stationCollects(@Body body: Map<String, String>): BaseResponse<List<StationCollectRecord>>

    @POST("tyb/line/collect/list")
    suspend fun lineCollects(@Body body: Map<String, String>): BaseResponse<List<LineCollectRecord>>

    @POST("tyb/lost-found")
    suspend fun lostFound(@Body body: Map<String, String>): BaseResponse<List<LostFound>>

    // messages
    @POST("tyb/message/list")
    suspend fun messages(@Body body: Map<String, String>): BaseResponse<List<Message>>

    /**
     * MessageViewModel reloads the message list after this returns.
     */
    @POST("tyb/message/read-all")
    suspend fun readAll(@Body body: Map<String, String>): BaseResponse<ReadAllResult>

    // feedback
    @Multipart
    @POST("tyb/feedback/image")
    suspend fun uploadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * propose is the text, and imgUrls the uploaded URLs joined with commas in upload order.
     */
    @POST("tyb/feedback/submit")
    suspend fun submitFeedback(@Body body: Map<String, String>): BaseResponse<Any>

    @POST("tyb/feedback/list")
    suspend fun feedbacks(@Body body: Map<String, String>): BaseResponse<List<Record>>

    @POST("tyb/feedback/detail")
    suspend fun feedbackDetail(@Body body: Map<String, String>): BaseResponse<Record>

    // voice
    @POST("tyb/voice/token")
    suspend fun voiceToken(@Body body: Map<String, String>): BaseResponse<VoiceToken>

    /**
     * The body carries the recognised text; AudioViewModel never sends blank text.
     */
    @POST("tyb/voice/search")
    suspend fun voiceSearch(@Body body: Map<String, String>): BaseResponse<VoiceSearchResult>
}
