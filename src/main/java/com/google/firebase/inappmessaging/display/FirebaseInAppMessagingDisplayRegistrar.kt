package com.google.firebase.inappmessaging.display

import registry.ComponentContainer

/**
 * The Firebase in-app messaging display registrar (the library is not on the
 * classpath), as the copied component factory calls its component-building lambda; it builds nothing here.
 */
class FirebaseInAppMessagingDisplayRegistrar {
    companion object {
        @JvmStatic
        fun a(registrar: FirebaseInAppMessagingDisplayRegistrar, container: ComponentContainer): Any? = null
    }
}
