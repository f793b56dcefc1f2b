package T6

/** kotlin-reflect's module descriptor, as the copied built-ins lambdas read its built-ins (u). */
class ModuleDescriptor(@JvmField val u: S6.i_2)
