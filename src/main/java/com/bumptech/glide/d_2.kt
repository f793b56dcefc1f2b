package com.bumptech.glide

/** The in-app messaging library's logger under its obfuscated name, as the copied trigger callbacks call it; the messages are dropped. */
object d_2 {
    @JvmStatic
    fun x(message: String) {
    }

    @JvmStatic
    fun y(message: String) {
    }
}
