package app.deserialization

/** The reflection library's internal found-class record, as the copied TypedHolder returns it. */
class ClassRecord
