package p5

import com.google.firebase.inject.Provider

/** Firebase's deferred-dependency handler, as the copied callback handler implements it. */
interface a_2 {
    /**
     * The provider's type argument is not checked at this point.
     */
    fun e(provider: Provider<*>)
}
