package k7

import r7.b_2
import r7.f_2

/** kotlin-reflect's annotation argument visitor, as the copied dependency container implements it. */
interface l_2 {
    fun g()

    /**
     * These are two different f_2 types: the key comes from r7 and the literal from w7.
     */
    fun h(key: f_2, literal: w7.f_2)

    fun i(key: f_2, value: Any?)

    fun j(owner: b_2, key: f_2): l_2

    fun l(key: f_2): m_2

    fun m(key: f_2, owner: b_2, entry: f_2)
}
