package L7

/** kotlin-reflect's computed type, as a copied lambda reads it from a lazy wrapper. */
open class c_2
