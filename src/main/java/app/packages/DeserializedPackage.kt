package app.packages

import app.deserialization.ClassLookup

/** The reflection library's internal deserialized package fragment, as the copied TypedHolder looks classes up in it. */
class DeserializedPackage(val classLookup: ClassLookup)
