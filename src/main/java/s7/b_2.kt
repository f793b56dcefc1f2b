package s7

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/** kotlin-reflect's protobuf parser, as the copied parser lambda reads a message from a stream. */
interface b_2 {
    /**
     * The message comes back untyped, so the caller casts it to the type it parses.
     */
    fun b(input: InputStream, registry: ExtensionRegistryLite): Any?
}
