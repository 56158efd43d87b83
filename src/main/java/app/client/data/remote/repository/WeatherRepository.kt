/*
 * Fetches weather data by handing the headers and parameter map to the remote data source and
 * returning its YXResultData<Weather> as received.
 */
package app.client.data.remote.repository

import com.xy.weather.preenjoy.repository.datasource.YXRemoteDataSource
import com.xy.weather.preenjoy.bean.base.YXResultData
import com.xy.weather.preenjoy.bean.weather.Weather

/**
 * @des  封装请求结果，再抛出去
 */
class WeatherRepository(private val weatherYXRemoteDataSource: YXRemoteDataSource) {

    suspend fun getWeatherInfo(headers: Map<String, Any>, map: Map<String, Any>):YXResultData<Weather> {
        val httpResult = weatherYXRemoteDataSource.getWeatherInfo(headers,map)
        if (httpResult is YXResultData.Success) {  //表示请求正常

        }
        // Non-Success results reach callers exactly like Success ones, so they must check the type
        // themselves.
        return httpResult
    }

}
