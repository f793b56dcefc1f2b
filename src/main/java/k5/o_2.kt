package k5

/** datatransport's payload transformer, under the name the copied sender uses. */
typealias o_2 = com.google.android.datatransport.Transformer<Any?, Any?>
