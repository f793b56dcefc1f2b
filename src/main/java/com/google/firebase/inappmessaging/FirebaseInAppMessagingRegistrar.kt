package com.google.firebase.inappmessaging

import registry.ComponentContainer

/**
 * The Firebase in-app messaging registrar (the library is not on the classpath), as the copied component
 * factory calls its component-building lambda; it builds nothing here.
 */
class FirebaseInAppMessagingRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingRegistrar, container: ComponentContainer): Any? = null
    }
}
