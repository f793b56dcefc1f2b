package com.google.firebase.abt.component

/** Firebase A/B testing's registrar (a library the app does not ship), as the copied callback handler calls its component factory; it makes nothing here. */
object AbtRegistrar {
    @JvmStatic
    fun a(container: Any?): Any? = null
}
