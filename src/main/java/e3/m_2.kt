package e3

/** datatransport's encoded payload: the encoding and the bytes. */
class m_2(@JvmField val a: b3.c_2, @JvmField val b: ByteArray)
