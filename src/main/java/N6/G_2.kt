package N6

/** kotlin-reflect's function implementation, as a copied lambda reads its container (v) and JVM signature (w). */
class G_2(@JvmField val v: KDeclarationContainer, @JvmField val w: String)
