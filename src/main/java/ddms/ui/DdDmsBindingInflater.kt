/*
 * Inflates the degree conversion dialog layout and builds a DialogDdDmsBinding from four required
 * child views, failing if any of them is absent. inflate looks the views up one at a time, and
 * each lookup runs only after the one before it succeeded. Before each lookup it records the id
 * being sought, so the error names the first view that was missing. INFLATER exposes the same
 * function as a value for code that takes a three-argument factory.
 */
package ddms.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.converters.databinding.IncludeBinding
import com.cytaza.rtknet2.R
import databinding.DialogDdDmsBinding

object DdDmsBindingInflater {
    val INFLATER: Function3<LayoutInflater, ViewGroup?, Boolean, DialogDdDmsBinding> =
        DdDmsBindingInflater::inflate
    @JvmStatic
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogDdDmsBinding {

        val root = inflater.inflate(R.layout.dialog_dd_dms, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id of the view looked up last, reported when it is missing
        var missingId = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<Button>(root, R.id.btnCancel)
        if (btnCancel != null) {
            missingId = R.id.inputField
            val inputField = ViewBindings.findChildViewById<EditText>(root, R.id.inputField)
            if (inputField  != null) {
                missingId = R.id.resultsCard
                val resultsCard =
                    ViewBindings.findChildViewById<View>(root, R.id.resultsCard)
                if (resultsCard != null) {
                    // resultsCard is the root of an included layout, so it gets its own binding
                    // rather than a plain view field.
                    val include = IncludeBinding.bind(resultsCard)
                    missingId = R.id.recycler
                    val recycler = ViewBindings.findChildViewById<RecyclerView>(root, R.id.recycler)
                    if (recycler != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root throws ClassCastException here.
                        return DialogDdDmsBinding(root as ConstraintLayout, btnCancel, inputField, include, recycler)
                    }
                }
            }
        }

        // missingId still holds the id of the failed lookup, for example inputField when btnCancel
        // was found but inputField was not.
        val idAsString = root.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + idAsString)
    }
}
