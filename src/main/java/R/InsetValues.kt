package R

/** The core library's insets (left, top, right, bottom), as the copied insets listener reads the bottom (d). */
class InsetValues(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
