/*
 * Declares the weather and feedback POST endpoints as Retrofit suspend calls, with Gson reading
 * each JSON reply into YXBaseResponse.
 */
package com.xy.weather.preenjoy.api

import com.xy.weather.preenjoy.bean.YXFeedbackBean
import com.xy.weather.preenjoy.bean.weather.Weather
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

class YXBaseResponse<T>(val code: Int, val message: String, val data: T)

interface YXApiService {
    @POST("weather")
    suspend fun postWeatherInfo(
        @HeaderMap headers: Map<String, @JvmSuppressWildcards Any>,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): YXBaseResponse<Weather>

    @POST("feedback")
    suspend fun getFeedResult(@Body feedbackBean: YXFeedbackBean): YXBaseResponse<String>
}

class YXRetrofitClient(type: Int) {
    val service: YXApiService = Retrofit.Builder()
        .baseUrl(System.getProperty("api.$type", "http://localhost:8080/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(YXApiService::class.java)
}
