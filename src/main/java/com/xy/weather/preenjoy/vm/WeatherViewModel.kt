/*
 * Fetches weather data off the main thread and publishes the outcome through one LiveData, which
 * then holds either the payload or an exception, so observers must check the type of each value.
 */
package com.xy.weather.preenjoy.vm

import androidx.lifecycle.MutableLiveData
import app.client.data.remote.repository.WeatherRepository
import com.xy.weather.preenjoy.bean.base.YXResultData
import com.xy.weather.preenjoy.vm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.IOException

class WeatherViewModel(private val repository: WeatherRepository) : BaseViewModel() {
    val resultLiveData = MutableLiveData<Any>()

    //获取天气数据
    fun getWeatherInfo(
        headers: Map<String, Any>,
        map: Map<String, Any>

    ): Job {
        return launchRequest {
            val data = withContext(Dispatchers.IO) {
                repository.getWeatherInfo(headers, map)
            }
            if (data is YXResultData.Success) {
                // A Success that carries null data is turned into an IOException, so observers see
                // a failure rather than null.
                if (data.data == null) {
                    resultLiveData.value = IOException("Failed to get data")
                } else {
                    resultLiveData.value = data.data
                }
            } else if (data is YXResultData.Error) {
                // A result that is neither Success nor Error leaves the LiveData unchanged.
                resultLiveData.value = data.exception
            }
        }
    }


}
