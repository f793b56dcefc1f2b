/*
 * Observes the two EPSG results and writes them into the dialog. The constructor's argument order
 * picks the mode: (fragment, binding) gives 0 and (binding, fragment) gives 1. Mode 0 takes the
 * description string and switches between the empty and result states. Mode 1 formats the
 * parameter list and then wires the copy and share buttons.
 */
package app.epsg.ui

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogEpsgBinding
import com.cytaza.rtknet2.domain.models.CoordOperationParamValue
import com.cytaza.rtknet2.presentation.ui.epsg.EPSGDialogFragment

class EpsgDialogObserver<T : Any> private constructor(
    private val binding: DialogEpsgBinding,
    private val fragment: EPSGDialogFragment,
    private val type: Int,
) : Function1<T?, Unit> {

  constructor(binding: DialogEpsgBinding, fragment: EPSGDialogFragment) : this(binding, fragment, 1)

  constructor(fragment: EPSGDialogFragment, binding: DialogEpsgBinding) : this(binding, fragment, 0)

  override operator fun invoke(t: T?) {
    when (type) {
      0 -> {
        val message = t as String?
        if (message.isNullOrEmpty()) {
          fragment.showEmptyState()
        } else {
          fragment.showResults()
        }
        // An empty string still triggers the empty state but is shown as it is; only null falls
        // back to the empty text resource.
        binding.epsgPart1TVResultEmpty.text = message ?: fragment.getString(R.string.empty)
      }
      else -> {
        @Suppress("UNCHECKED_CAST")
        val coordOperationParamValues = t as List<CoordOperationParamValue>?
        if (coordOperationParamValues.isNullOrEmpty()) {
          binding.epsgPart2TVTitle.text = fragment.getString(R.string.empty)
        } else {
          // Each parameter becomes one line, so parameters A=1 and B=2 give "A: 1 \n" followed by
          // "B: 2 \n".
          var result = ""
          for (coordOperationParamValue in coordOperationParamValues) {
            result +=
                coordOperationParamValue.name + ": " + coordOperationParamValue.parameterValue + " \n"
          }
          binding.epsgPart2TVTitle.text = result
        }
        // The buttons are rewired on every list delivery, replacing earlier listeners: part-one
        // obtain copies and part-two obtain shares.
        binding.epsgPart1BtnObtain.setOnClickListener(EpsgDialogClickListener(binding, fragment, 1))
        binding.epsgPart2BtnObtain.setOnClickListener(EpsgDialogClickListener(fragment, binding))
      }
    }
  }
}
