package search

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.cytaza.rtknet2.R
import utils.DialogUtils

/**
 * The controls of the place search, told apart by the clicked view: back and map close the sheet
 * (the map is under it), list shows the results again, info shows the hint, clear empties the
 * field, the field itself opens the keyboard.
 */
class SearchClickListener(
    private val clickedView: View,
    private val activity: FragmentActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // rootView reaches the sheet's other views from whichever control was clicked.
        val root = clickedView.rootView
        // Dispatch goes by clickedView's id, and the v argument is not consulted.
        when (clickedView.id) {
            R.id.search_back_button, R.id.search_map_button -> {
                DialogUtils.hideKeyboard(activity.window, activity)
                // findFragment throws when the view has no fragment, and then nothing is
                // dismissed.
                runCatching { FragmentManager.findFragment<DialogFragment>(clickedView) }.getOrNull()?.dismiss()
            }
            R.id.search_list_button -> {
                root.findViewById<View>(R.id.search_results_list)?.visibility = View.VISIBLE
                root.findViewById<View>(R.id.search_placeholder_container)?.visibility = View.GONE
            }
            R.id.search_info_button -> {
                val hint = root.findViewById<View>(R.id.search_hint_view)
                // A hidden or invisible hint becomes visible, and a visible one goes away. A
                // missing hint view changes nothing.
                hint?.visibility = if (hint?.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.search_clear_button -> root.findViewById<EditText>(R.id.search_input)?.setText("")
            R.id.search_input -> {
                // Focus comes first because the input method only opens the keyboard for the
                // focused view.
                clickedView.requestFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(clickedView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }
}
