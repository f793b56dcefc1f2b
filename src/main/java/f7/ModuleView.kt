package f7

/** kotlin-reflect's module of the Java resolver components, as a copied lambda reaches its package lookup. */
class ModuleView(@JvmField val u: PackageLookup)
