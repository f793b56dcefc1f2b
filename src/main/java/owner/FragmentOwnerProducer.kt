package owner

import androidx.fragment.app.Fragment

/** Koin's view-model owner producer (the `{ this }` lambda), as the copied initializer reads its fragment. */
class FragmentOwnerProducer(val fragment: Fragment)
