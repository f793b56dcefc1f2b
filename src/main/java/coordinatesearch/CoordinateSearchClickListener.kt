package coordinatesearch

import android.view.View
import androidx.lifecycle.viewModelScope
import app.satellite.ui.ActionClickListener
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import utils.DialogUtils

/**
 * The buttons of the coordinate search: 0 search the typed text now, 1 back to the map, 2 clear
 * the field and the result, 3 close, 4 show the found point on the map (ActionClickListener 7).
 */
class CoordinateSearchClickListener(
    private val fragment: CoordinateSearchDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val binding = fragment.binding
        val viewModel = fragment.viewModel
        when (action) {
            0 -> {
                val query = binding.enterValue.text.toString()
                viewModel.searchJob?.cancel()
                viewModel.searchJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.searchCoordinates(query)
                }
            }
            2 -> {
                binding.enterValue.setText("")
                viewModel.result.value = null
                viewModel.error.value = null
            }
            4 -> {
                val point = viewModel.result.value ?: return
                ActionClickListener(7, fragment, point).onClick(v)
            }
            else -> {
                DialogUtils.hideKeyboard(fragment.dialog?.window, fragment.requireContext())
                fragment.dismiss()
            }
        }
    }
}
