package c0

/** The fragment library's obfuscated name for its Fragment class, as the copied factories type their fragments. */
typealias t_2 = androidx.fragment.app.Fragment
