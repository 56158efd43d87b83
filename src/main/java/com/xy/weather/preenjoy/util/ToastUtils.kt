/*
 * Shows a long toast from any thread by posting it to the main looper.
 */
package com.xy.weather.preenjoy.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    /**
     * Set in HomeActivity.onCreate.
     */
    lateinit var context: Context

    fun showLong(text: CharSequence) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
    }
}
