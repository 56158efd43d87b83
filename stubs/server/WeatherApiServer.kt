// Stand-in for the app's weather API, which can't be had here: JSON {code, message, data} on 127.0.0.1.
package stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import com.xy.weather.preenjoy.bean.weather.Weather
import java.net.InetSocketAddress

class WeatherApiServer {
    private val cities = listOf(Weather("Beijing", 3, "Sunny"), Weather("Shanghai", 9, "Rain")).associateBy { it.city }
    private val feedbacks = mutableListOf<String>()
    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url get() = "http://127.0.0.1:${server.address.port}/"

    init {
        answer("/weather") { body ->
            val weather = cities[body["city"]]
            if (weather == null) Triple(404, "unknown city: ${body["city"]}", null) else Triple(200, "ok", weather)
        }
        answer("/feedback") { body ->
            val content = body["content"] as String? ?: ""
            if (content.isBlank()) Triple(400, "empty feedback", null)
            else Triple(200, "ok", "feedback ${feedbacks.apply { add(content) }.size} kept")
        }
        server.start()
    }

    private fun answer(path: String, reply: (Map<*, *>) -> Triple<Int, String, Any?>) = server.createContext(path) {
        val (code, message, data) = reply(gson.fromJson(it.requestBody.reader(), Map::class.java))
        val bytes = gson.toJson(mapOf("code" to code, "message" to message, "data" to data)).toByteArray()
        it.sendResponseHeaders(200, bytes.size.toLong())
        it.responseBody.use { out -> out.write(bytes) }
    }

    fun stop() = server.stop(0)
}
