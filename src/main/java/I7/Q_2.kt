package I7

/** kotlin-reflect's type projection (variance a, type b, star c), as the copied type-argument lambda reads it. */
interface Q_2 {
    fun a(): Any?

    fun b(): x_2

    fun c(): Boolean
}
