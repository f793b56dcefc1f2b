/*
 * Resolves an address text for a station through the fragment's view model. It then runs
 * AddressUpdate on the main dispatcher with that text and the details binding. Because it is a
 * suspend (CoroutineScope) -> Unit, it can be passed as a coroutine body, and the scope it
 * receives is unused.
 */
package app.ggs.list

import com.cytaza.rtknet2.databinding.DialogGgsDetailsBinding
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

class GgsAddressLoader(
    private val fragment: GGSDialogFragment,
    private val ggs: GGS,
    private val binding: DialogGgsDetailsBinding
) : suspend (CoroutineScope) -> Unit {
    suspend fun load() {
        try {
            val addressText =
                fragment.viewModel
                    .resolveNames(ggs)
            // AddressUpdate is the withContext block, so the binding is written on the main thread
            // after resolveNames returns.
            withContext(
                Dispatchers.Main,
                AddressUpdate(
                    addressText,
                    binding
                )
            )
        } catch (e: Exception) {
            // Any exception from resolving or updating is only printed, so the view keeps whatever
            // it showed before.
            e.printStackTrace()
        }
    }

    /** Lets GgsFunction launch the loader as a coroutine body. */
    override suspend fun invoke(scope: CoroutineScope) = load()
}
