package b3

/** datatransport's priority, under the name the copied sender uses. */
typealias d_2 = com.google.android.datatransport.Priority
