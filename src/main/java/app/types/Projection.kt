package app.types

/** kotlin-reflect's type projection, as the copied CalendarItemStyle returns it. */
interface Projection
