package e8

/** A holder for a short text, as the copied text wrapper makes one per text. */
class h_2 : g()
