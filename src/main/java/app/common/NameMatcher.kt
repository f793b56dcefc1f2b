package app.common

/** The measurement library's internal event-name matcher, as the copied TypedHolder reads it (it calls none of its members). */
class NameMatcher
