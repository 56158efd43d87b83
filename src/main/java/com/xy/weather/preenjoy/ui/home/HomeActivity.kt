/*
 * Builds a one-column screen in code. Refresh sends the typed city to the weather view model, and
 * the LiveData result fills the weather text. Send posts the feedback through the repository in a
 * main-thread coroutine and then shows either the reply or the error message.
 */
package com.xy.weather.preenjoy.ui.home

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.client.data.remote.repository.FeedbackRepository
import app.client.data.remote.repository.WeatherRepository
import com.xy.weather.preenjoy.bean.YXFeedbackBean
import com.xy.weather.preenjoy.bean.base.YXResultData
import com.xy.weather.preenjoy.bean.weather.Weather
import com.xy.weather.preenjoy.repository.datasource.YXRemoteDataSource
import com.xy.weather.preenjoy.util.ToastUtils
import com.xy.weather.preenjoy.vm.WeatherViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import refresh.widget.layout.layout.layout.RefreshLayout

class HomeActivity : Activity() {
    /**
     * MainScope runs on Dispatchers.Main, so the feedback coroutine can set answer.text directly.
     */
    private val scope = MainScope()
    private val weatherViewModel = WeatherViewModel(WeatherRepository(YXRemoteDataSource()))
    private val feedbackRepository = FeedbackRepository(YXRemoteDataSource())
    /**
     * The views are lazy because the activity has no usable context until it is attached, so they
     * are first built inside onCreate.
     */
    val city by lazy { EditText(this) }
    val refresh by lazy { Button(this).apply { text = "Refresh" } }
    val weather by lazy { TextView(this) }
    val refreshLayout by lazy { RefreshLayout(this).apply { addView(weather) } }
    val feedback by lazy { EditText(this) }
    val send by lazy { Button(this).apply { text = "Send" } }
    val answer by lazy { TextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must be set before any request can show a toast.
        ToastUtils.context = applicationContext
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(city, refresh, refreshLayout, feedback, send, answer).forEach(::addView)
        })
        // The value is either a Weather, shown for example as "Beijing: 3°C, Sunny", or an
        // Exception, whose message is shown.
        weatherViewModel.resultLiveData.observeForever {
            weather.text = if (it is Weather) "${it.city}: ${it.temperature}°C, ${it.conditions}" else (it as Exception).message
            refreshLayout.post(RefreshRunnable(refreshLayout))
        }
        refresh.setOnClickListener {
            // The flag is set before the request starts, so the test can see it right after the
            // click.
            refreshLayout.isRefreshing = true
            // There are no headers, and the city key in the body is what the server looks up.
            weatherViewModel.getWeatherInfo(emptyMap(), mapOf("city" to city.text.toString()))
        }
        send.setOnClickListener {
            scope.launch {
                val result = feedbackRepository.feedback(YXFeedbackBean(feedback.text.toString()))
                answer.text = if (result is YXResultData.Success) result.data else (result as YXResultData.Error).exception.message
            }
        }
    }

    override fun onDestroy() {
        // Cancelling first stops a pending feedback reply from writing to the views.
        scope.cancel()
        super.onDestroy()
    }
}
