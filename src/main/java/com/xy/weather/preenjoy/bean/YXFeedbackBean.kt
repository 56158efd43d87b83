/*
 * Feedback request body that Gson writes as JSON with the single field content.
 */
package com.xy.weather.preenjoy.bean

data class YXFeedbackBean(val content: String)
