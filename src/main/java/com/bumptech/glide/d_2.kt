package com.bumptech.glide

import android.util.Log

/** The in-app messaging library's logging (and one list helper), as the copied handlers call it. */
object d_2 {
    @JvmStatic
    fun x(message: String) {
        Log.d("FIAM.Headless", message)
    }

    @JvmStatic
    fun y(message: String) {
        Log.i("FIAM.Headless", message)
    }

    @JvmStatic
    fun w(element: Any?): List<Any?> = listOf(element)
}
