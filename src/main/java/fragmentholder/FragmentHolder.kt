package fragmentholder

import androidx.fragment.app.Fragment

/** The owner producer of a compiled `by viewModel()` initializer: it gives back the fragment it holds. */
class FragmentHolder(@JvmField val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same held fragment every time, so the view model is scoped to it.
     */
    override fun invoke(): Fragment = fragment
}
