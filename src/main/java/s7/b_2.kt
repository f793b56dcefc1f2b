package s7

import java.io.InputStream

/** kotlin-reflect's protobuf parser, as the copied parser lambda reads a message from a stream. */
interface b_2 {
    fun b(input: InputStream, registry: g): Any?
}
