/*
 * Builds Retrofit instances over one shared, lazily created OkHttpClient and caches a single
 * Gson-backed RetrofitService. That service is built on the first getCommonRetrofitService2 call
 * and keeps whatever baseUrl held at that moment, so baseUrl must be set before that call.
 */
package obvefen

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitProvider {

    private val mHttpClient: OkHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED, {
        OkHttpClient.Builder()
                .build()
    })

    /**
     * Base URL of the station service; the app's setting (CommOifiModule) replaces it before the
     * first request.
     */
    @JvmStatic
    var baseUrl = "https://api.example/sdk/obvefen/"

    private val commonRetrofitService: RetrofitService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        createRetrofit(baseUrl).create(RetrofitService::class.java)
    }

    /**
     * Builds a fresh Retrofit on each call, reusing the shared client; Retrofit rejects a base URL
     * without a trailing slash.
     */
    fun createRetrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
                .client(mHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    fun getCommonRetrofitService2(): RetrofitService {
        return commonRetrofitService
    }
}
