package P4

/** Firebase's deferred dependency, under the name the copied dependency container uses. */
typealias q_2 = com.google.firebase.inject.Deferred<*>
