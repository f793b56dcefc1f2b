/*
 * Inflates the GGS list dialog layout and builds its binding by looking up each required child
 * view in a fixed order, optionally attaching the inflated view to the parent. The nested checks
 * stop at the first missing view. Because missingId is updated just before each lookup, the thrown
 * NullPointerException names that view's resource.
 */
package app.ggs.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogGgsListBinding
import com.cytaza.rtknet2.databinding.IncludeBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

object GgsListBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogGgsListBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, root: Boolean): DialogGgsListBinding {
        // Inflating with attachToRoot false and adding the view by hand keeps the returned view as
        // the layout root. When root is true, parent must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.dialog_ggs_list, parent, false)
        if (root) {
            parent!!.addView(view)
        }
        // Id of the first required view that is missing, for the error message
        var missingId = R.id.actions_layout
        // actions_layout and ll_advanced_b must be present for the binding to be built, though
        // neither is passed to the DialogGgsListBinding constructor.
        if (view.findViewById<View?>(R.id.actions_layout) != null) {
            missingId = R.id.bt_convert_b
            val btConvert = view.findViewById<FloatingActionButton?>(R.id.bt_convert_b)
            if (btConvert != null) {
                missingId = R.id.tv_export_b
                val tvExportB = view.findViewById<TextView?>(R.id.tv_export_b)
                if (tvExportB != null) {
                    missingId = R.id.tv_export_db
                    val tvExportDb = view.findViewById<TextView?>(R.id.tv_export_db)
                    if (tvExportDb != null) {
                        missingId = R.id.tv_export_json
                        val tvExportJson = view.findViewById<TextView?>(R.id.tv_export_json)
                        if (tvExportJson != null) {
                            missingId = R.id.cv_convert
                            val cvConvert = view.findViewById<View?>(R.id.cv_convert)
                            if (cvConvert != null) {
                                // The layout included under cv_convert gets its own binding, which
                                // is passed on as a single constructor argument.
                                val bind = IncludeBinding.bind(cvConvert)
                                missingId = R.id.cv_filter
                                val cvFilter = view.findViewById<ImageView?>(R.id.cv_filter)
                                if (cvFilter != null) {
                                    missingId = R.id.ll_advanced_b
                                    val llAdvancedB = view.findViewById<LinearLayout?>(R.id.ll_advanced_b)
                                    if (llAdvancedB != null) {
                                        missingId = R.id.rv
                                        val rv = view.findViewById<RecyclerView?>(R.id.rv)
                                        if (rv != null) {
                                            missingId = R.id.title
                                            val title = view.findViewById<TextView?>(R.id.title)
                                            if (title != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException.
                                                return DialogGgsListBinding(view as ConstraintLayout,
                                                    btConvert, tvExportB, tvExportDb, tvExportJson, bind, cvFilter, rv, title)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tv_export_db is absent, missingId was set to it just before its lookup,
        // so the message ends with that resource name.
        val resName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }
}
