/*
 * Weather for one city, as Gson reads it from the response data.
 */
package com.xy.weather.preenjoy.bean.weather

data class Weather(val city: String, val temperature: Int, val conditions: String)
