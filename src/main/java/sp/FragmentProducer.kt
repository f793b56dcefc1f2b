package sp

/** Koin's view-model owner producer under the second name the copied initializer uses. */
typealias FragmentProducer = owner.FragmentOwnerProducer
