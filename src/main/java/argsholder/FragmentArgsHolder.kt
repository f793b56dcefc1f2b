package argsholder

import androidx.fragment.app.Fragment

/** The owner producer of a compiled `by viewModel { parametersOf(args) }` initializer: it gives back the fragment it holds. */
class FragmentArgsHolder(@JvmField val fragment: Fragment) : () -> Fragment {
    /**
     * This returns the held fragment every time; it never creates or looks up another one.
     */
    override fun invoke(): Fragment = fragment
}
