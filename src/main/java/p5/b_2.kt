package p5

/** Firebase's provider, under the name the copied container and callback handler use. */
typealias b_2 = com.google.firebase.inject.Provider<*>
