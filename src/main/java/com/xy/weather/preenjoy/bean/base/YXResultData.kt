/*
 * Request outcome: Success holds the data, and Error holds the caught exception.
 */
package com.xy.weather.preenjoy.bean.base

sealed class YXResultData<out T> {
    data class Success<out T>(val data: T) : YXResultData<T>()
    data class Error(val exception: Exception) : YXResultData<Nothing>()
}
