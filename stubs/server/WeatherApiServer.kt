// Stand-in for the app's weather API, which can't be had here: JSON {code, message, data} on 127.0.0.1.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.xy.weather.preenjoy.api.YXBaseResponse
import com.xy.weather.preenjoy.bean.weather.Weather
import java.net.InetSocketAddress

class WeatherApiServer {
    private val cities = listOf(Weather("Beijing", 3, "Sunny"), Weather("Shanghai", 9, "Rain")).associateBy { it.city }
    private val feedbacks = mutableListOf<Any>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}/"

    init {
        answer("/weather") {
            val weather = cities[it["city"]]
            if (weather == null) YXBaseResponse(404, "unknown city: ${it["city"]}", null) else YXBaseResponse(200, "ok", weather)
        }
        answer("/feedback") {
            val content = it["content"] ?: ""
            if (content == "") YXBaseResponse(400, "empty feedback", null)
            else YXBaseResponse(200, "ok", "feedback ${feedbacks.apply { add(content) }.size} kept")
        }
        server.start()
    }

    private fun answer(path: String, reply: (Map<*, *>) -> YXBaseResponse<*>) = server.createContext(path) {
        val bytes = Gson().toJson(reply(Gson().fromJson(it.requestBody.reader(), Map::class.java))).toByteArray()
        it.sendResponseHeaders(200, bytes.size.toLong())
        it.responseBody.use { out -> out.write(bytes) }
    }

    fun stop() = server.stop(0)
}
