/*
 * Builds one ApiService on the first use of api and keeps it for the rest of the process; every
 * call made through it passes the interceptor below.
 */
package com.torderix.msx.tyb.net

import com.torderix.base.BaseApplication
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.manager.UserManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The API client. Its base URL is the setting tyb_api_base_url; a signed-in user's token goes
 * with every request.
 */
object RetrofitClient {

    /**
     * Both timeouts are 15 seconds, and the base URL is read from resources once, when api is
     * first touched.
     */
    val api: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // The token is read again for each request, so signing in or out takes effect
                // without rebuilding the client; with a null or empty token the request goes out
                // without the header.
                val token = UserManager.getInstance().getToken()
                if (!token.isNullOrEmpty()) {
                    builder.header("token", token)
                }
                chain.proceed(builder.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(BaseApplication.context.getString(R.string.tyb_api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
