package U6

/** kotlin-reflect's annotations of an element, as a copied lambda passes them on. */
open class h_2
