/*
 * Runs call and returns any thrown Exception as YXResultData.Error instead of letting it
 * propagate.
 */
package com.xy.weather.preenjoy.util

import com.xy.weather.preenjoy.bean.base.YXResultData

suspend fun <T> safeApiCall(call: suspend () -> YXResultData<T>): YXResultData<T> =
    try { call() } catch (e: Exception) { YXResultData.Error(e) }
