package b3

/** datatransport's encoding, under the name the copied sender uses. */
typealias c_2 = com.google.android.datatransport.Encoding
