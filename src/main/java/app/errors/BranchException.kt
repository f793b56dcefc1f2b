package app.errors

/** Kotlin's no-when-branch-matched error, as the copied CalendarItemStyle throws it with the number of the unmatched site. */
class BranchException(@JvmField val site: Int) : RuntimeException("No when branch matched ($site)")
