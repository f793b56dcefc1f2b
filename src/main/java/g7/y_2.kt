package g7

/** kotlin-reflect's lazy Java scope owner, as the copied lambdas read its resolver context. */
class y_2(@JvmField val b: B2.g)
