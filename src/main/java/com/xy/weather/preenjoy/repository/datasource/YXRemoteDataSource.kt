/*
 * Fetches weather data and submits feedback through a Retrofit-backed service, turning each
 * response into a YXResultData success or error. The public wrappers pass the raw request methods
 * through safeApiCall. Each raw method builds a client with argument 2, calls the service, and
 * treats code 200 as success; any other code becomes an Error wrapping an IOException with the
 * server message.
 */
package com.xy.weather.preenjoy.repository.datasource

import android.util.Log

import com.xy.weather.preenjoy.api.YXRetrofitClient
import com.xy.weather.preenjoy.bean.YXFeedbackBean
import com.xy.weather.preenjoy.bean.base.YXResultData
import com.xy.weather.preenjoy.bean.weather.Weather
import com.xy.weather.preenjoy.util.ToastUtils
import com.xy.weather.preenjoy.util.safeApiCall

import java.io.IOException

class YXRemoteDataSource {

    /** Runs [requestFeedback] through [safeApiCall]. */
    suspend fun feedback(feedbackBean: YXFeedbackBean): YXResultData<String> =
        safeApiCall { requestFeedback(feedbackBean) }

    /** Runs [getWeather] through [safeApiCall]. */
    suspend fun getWeatherInfo(
        headers: Map<String, Any>,
        map: Map<String, Any>
    ): YXResultData<Weather> =
        safeApiCall { getWeather(headers, map) }

    suspend fun getWeather(
        headers: Map<String, Any>,
        body: Map<String, Any>
    ): YXResultData<Weather> {
        // A fresh YXRetrofitClient is constructed on every call rather than kept in a field.
        val weatherService = YXRetrofitClient(2).service

        val weatherInfo = weatherService.postWeatherInfo(headers, body)
        Log.e("天气数据", "获取数据" + weatherInfo.code)
        return if (weatherInfo.code == 200) {
            YXResultData.Success(weatherInfo.data)
        } else {
            // Unlike the feedback path, a weather failure also shows the server message in a long
            // toast before the error is returned.
            ToastUtils.showLong(weatherInfo.message)
            YXResultData.Error(IOException("Failed to get weather" + weatherInfo.message))
        }

    }

    suspend fun requestFeedback(
        feedbackBean: YXFeedbackBean
    ): YXResultData<String> {

        val service = YXRetrofitClient(2).service

        val respond = service.getFeedResult(feedbackBean)

        return if (200 == respond.code) {
            YXResultData.Success(respond.data)
        } else {
            YXResultData.Error(IOException("Failed to get feedback" + respond.message))
        }
    }

}
