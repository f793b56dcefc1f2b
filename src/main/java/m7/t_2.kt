package m7

/** A kotlin-reflect protobuf message (metadata proto), as the copied annotation lambdas pass it to the loader. */
open class t_2
