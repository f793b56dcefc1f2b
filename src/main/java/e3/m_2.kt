package e3

import com.google.android.datatransport.Encoding

/** datatransport's encoded payload: the encoding and the bytes. */
class m_2(@JvmField val a: Encoding, @JvmField val b: ByteArray)
