package X4

/** Firebase's event publisher, under the name the copied dependency container uses. */
typealias b_2 = com.google.firebase.events.Publisher
