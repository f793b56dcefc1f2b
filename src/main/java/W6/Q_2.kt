package W6

import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * kotlin-reflect's type alias constructor descriptor: storage manager (U), type alias (V),
 * underlying constructor, original, annotations, kind and source, with its return type (x) and
 * initialisation (T0), as the copied alias-constructor lambda builds one.
 */
class Q_2(
    @JvmField val U: StorageManager,
    @JvmField val V: TypeAliasDescriptor,
    @JvmField val underlyingConstructor: k_2,
    @JvmField val original: Q_2?,
    @JvmField val annotations: Any?,
    @JvmField val kind: Any?,
    @JvmField val source: Any?,
) {
    /**
     * Null until T0 runs, then the return type passed there.
     */
    @JvmField var x: Any? = null
    /**
     * Empty until T0 runs; afterwards it holds seven entries.
     */
    @JvmField var values: List<Any?> = emptyList()

    /** The value parameters. */
    fun w0(): Any? = values

    /** Keeps what the descriptor is initialised with. */
    fun T0(
        extensionReceiver: Any?,
        dispatchReceiver: Any?,
        contextReceivers: List<Any?>,
        typeParameters: Any?,
        valueParameters: Any?,
        returnType: Any,
        modality: Int,
        visibility: Any?,
    ) {
        x = returnType
        // w0 returns this list, so its entries keep this argument order, with modality boxed.
        values = listOf(extensionReceiver, dispatchReceiver, contextReceivers, typeParameters, valueParameters, modality, visibility)
    }
}
