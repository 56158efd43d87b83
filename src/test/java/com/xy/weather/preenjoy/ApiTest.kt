package com.xy.weather.preenjoy

import android.os.Looper
import app.client.data.remote.repository.FeedbackRepository
import app.client.data.remote.repository.WeatherRepository
import com.xy.weather.preenjoy.bean.YXFeedbackBean
import com.xy.weather.preenjoy.bean.base.YXResultData
import com.xy.weather.preenjoy.bean.weather.Weather
import com.xy.weather.preenjoy.repository.datasource.YXRemoteDataSource
import com.xy.weather.preenjoy.util.ToastUtils
import com.xy.weather.preenjoy.vm.WeatherViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.WeatherApiServer
import java.io.IOException

/** Runs the main looper until [done], for 10 s at most. */
fun idleUntil(done: () -> Boolean) {
    repeat(1000) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    fail("still waiting after 10 s")
}

@RunWith(RobolectricTestRunner::class)
class ApiTest {
    private val server = WeatherApiServer().also { System.setProperty("api.2", it.url) }

    @After
    fun stop() = server.stop()

    private fun weatherOf(city: String): Any? {
        val viewModel = WeatherViewModel(WeatherRepository(YXRemoteDataSource()))
        val job = viewModel.getWeatherInfo(emptyMap(), mapOf("city" to city))
        idleUntil { job.isCompleted }
        return viewModel.resultLiveData.value
    }

    @Test
    fun weatherOfKnownCityOrErrorWithToast() {
        ToastUtils.context = RuntimeEnvironment.getApplication()
        assertEquals(Weather("Beijing", 3, "Sunny"), weatherOf("Beijing"))
        assertTrue(weatherOf("Atlantis") is IOException)
        assertEquals("unknown city: Atlantis", ShadowToast.getTextOfLatestToast())
        server.stop()
        assertTrue(weatherOf("Beijing") is Exception)
    }

    @Test
    fun feedbackIsKeptOrErrorWithoutToast() = runBlocking {
        val repository = FeedbackRepository(YXRemoteDataSource())
        assertEquals(YXResultData.Success("feedback 1 kept"), repository.feedback(YXFeedbackBean("Nice app")))
        val error = repository.feedback(YXFeedbackBean("")) as YXResultData.Error
        assertTrue(error.exception.message!!.endsWith("empty feedback"))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
