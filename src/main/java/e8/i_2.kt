package e8

/** A holder for a long text, as the copied text wrapper reuses one. */
class i_2 : g()
