package app.annotation

import k7.l_2

/** kotlin-reflect's annotation argument collector: a visitor with the arguments it collected (r). */
abstract class h1_2 : l_2 {
    /**
     * Created empty per collector; HashMap accepts null keys and values.
     */
    @JvmField
    val r: HashMap<Any?, Any?> = HashMap()
}
