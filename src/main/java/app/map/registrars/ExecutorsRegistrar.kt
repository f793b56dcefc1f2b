package app.map.registrars

import com.google.firebase.inject.Provider

/**
 * Firebase's executors registrar, as the copied callback handler reads its three executor
 * providers (a, b, c); they give nothing here.
 */
object ExecutorsRegistrar {
    /**
     * JvmField exposes a, b and c as static fields that Java callers read directly.
     */
    @JvmField
    val a: Provider<Any?> = Provider { null }

    @JvmField
    val b: Provider<Any?> = Provider { null }

    @JvmField
    val c: Provider<Any?> = Provider { null }
}
