package com.xy.weather.preenjoy.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ToastUtils {
    lateinit var context: Context

    /** Callable from any thread: the toast is shown on the main thread. */
    fun showLong(text: CharSequence) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_LONG).show() }
    }
}
