/*
 * Drives the home screen under Robolectric against a local stub server. Each helper types text,
 * clicks, and runs the main looper until the screen changes. The tests then check both success and
 * failure texts and toasts.
 */
package com.xy.weather.preenjoy.ui.home

import android.os.Looper
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.WeatherApiServer

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * Initializers run in order, so api.2 names this server before the activity and its clients
     * are built.
     */
    private val server = WeatherApiServer().also { System.setProperty("api.2", it.url) }
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @After
    fun stop() = server.stop()

    /**
     * Runs up to 1000 rounds while done is false, each round idling the main looper and sleeping
     * 10 ms; after that, done must hold.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(1000) {
            if (!done()) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        assertTrue(done())
    }

    private fun refresh(city: String): String {
        home.city.setText(city)
        home.refresh.performClick()
        assertTrue(home.refreshLayout.isRefreshing)
        idleUntil { !home.refreshLayout.isRefreshing }
        return home.weather.text.toString()
    }

    private fun send(text: String): String {
        home.feedback.setText(text)
        home.send.performClick()
        idleUntil { home.answer.text.isNotEmpty() }
        return home.answer.text.toString()
    }

    @Test
    fun showsWeatherOfTypedCityAndAnswerToFeedback() {
        assertEquals("Beijing: 3°C, Sunny", refresh("Beijing"))
        assertEquals("feedback 1 kept", send("Nice app"))
        println("Screen shows: ${home.weather.text} / ${home.answer.text}")
    }

    @Test
    fun failuresShowTheirMessageAndOnlyWeatherToasts() {
        // The expected text is a fixed prefix glued directly to the server's message.
        assertEquals("Failed to get feedbackempty feedback", send(""))
        assertNull(ShadowToast.getTextOfLatestToast())
        val unknown = refresh("Atlantis")
        assertEquals("Failed to get weatherunknown city: Atlantis", unknown)
        assertEquals("unknown city: Atlantis", ShadowToast.getTextOfLatestToast())
        // With the server gone, a refresh must show some other failure text.
        server.stop()
        assertNotEquals(unknown, refresh("Beijing"))
    }
}
