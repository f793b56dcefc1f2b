package buffer

class CreationExtras(initialExtras: B4.b_2) : B4.b_2(8) {
    constructor() : this(g0.a_2.s)

    /**
     * Every entry of initialExtras is copied into this instance's map.
     */
    init {
        r.putAll(initialExtras.r)
    }
}
