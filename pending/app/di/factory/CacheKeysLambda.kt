package app.di.factory

import G7.q_2
import G7.r_2

import s6.y_2

import kotlin.jvm.internal.Lambda

/** Combines the keys of one of the cache's maps with the matching extra keys of [state]. */
class CacheKeysLambda(
    val cache: q_2,
    val state: r_2,
    val caseId: Int
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (caseId) {
        // caseId 0 pairs map a with o(); every other value pairs map b with p().
        0 -> y_2.x(cache.a.keys, state.o())
        else -> y_2.x(cache.b.keys, state.p())
    }
}
