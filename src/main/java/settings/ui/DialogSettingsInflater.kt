/*
 * Inflates the settings dialog layout and builds its view binding by hand. The single shared
 * instance is called as a three-argument function with an inflater, an optional parent and an
 * attach flag. It inflates the layout and may attach it. It then finds each group's child views
 * through findRequired, wraps them in nested bindings, and assembles the top-level
 * DialogSettingsBinding from them. A missing required view stops the whole build with an exception
 * naming its resource.
 */
package settings.ui

import functions.TriFunction
import com.cytaza.rtknet2.databinding.SettingsItemsBinding as FabHolder
import com.cytaza.rtknet2.databinding.DialogSettingsBinding
import com.cytaza.rtknet2.databinding.IncludeBinding
import com.cytaza.rtknet2.databinding.SettingsAppBinding as SettingsSpinnerBinding
import settings.ui.SettingsSwitchGroupBinding
import androidx.viewbinding.ViewBindings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.cytaza.rtknet2.R

import kotlin.jvm.internal.FunctionReferenceImpl
import com.google.android.material.button.MaterialButton

/**
 * Extends a function-reference base so the instance describes itself as a reference to
 * DialogSettingsBinding's inflate, while TriFunction fixes the call shape of inflater, parent and
 * attach flag.
 */
class DialogSettingsInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogSettingsBinding> {

    /**
     * Lookups run in a fixed order, and the first missing view throws before any binding object is
     * created, so callers get a complete binding or an exception.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): DialogSettingsBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the container, which the lookups and the ConstraintLayout cast below depend on.
        val root = inflater.inflate(R.layout.dialog_settings, container, false)
        // When attach is true, container must not be null, or the !! throws; when attach is false,
        // container is used only for layout parameters during inflation.
        if (attach) container!!.addView(root)
        // Views looked up without keeping the result are still required, so a layout lacking any
        // of them fails here rather than later in use.
        findRequired(root, R.id.settings_snackbar_anchor)
        val closeButton = findRequired(root, R.id.btn_close) as MaterialButton
        // Each group is found under root first, then its children are searched only inside that
        // group view, not across the whole dialog.
        val switchesBinding = findRequired(root, R.id.group_switches).let { l ->
            val l0 = l as LinearLayout
            val s0 = findRequired(l, R.id.switch_3d) as SwitchCompat
            val s1 = findRequired(l, R.id.switch_all_events) as SwitchCompat
            val s2 = findRequired(l, R.id.switch_barometer) as SwitchCompat
            val s3 = findRequired(l, R.id.switch_fix_events) as SwitchCompat
            findRequired(l, R.id.settings_admin_divider)
            val t0 = findRequired(l, R.id.tv_group_title) as TextView
            SettingsSwitchGroupBinding(l0, l0, s0, s1, s2, s3, t0)
        }
        val spinnerBinding = findRequired(root, R.id.group_spinner).let { l ->
            findRequired(l, R.id.img_spinner_logo)
            val l0 = l as LinearLayout
            findRequired(l, R.id.layout_radius_spinner)
            val s0 = findRequired(l, R.id.spinner_radius) as Spinner
            val s1 = findRequired(l, R.id.switch_to_audio) as SwitchCompat
            val s2 = findRequired(l, R.id.switch_to_auto_eq) as SwitchCompat
            val s3 = findRequired(l, R.id.switch_to_columns) as SwitchCompat
            val s4 = findRequired(l, R.id.switch_to_credits) as SwitchCompat
            findRequired(l, R.id.settings_app_divider)
            findRequired(l, R.id.settings_language_label)
            SettingsSpinnerBinding(l0, s0, s1, s2, s3, s4)
        }
        // The length group is passed to IncludeBinding.bind instead of being taken apart by
        // lookups here.
        val lengthBinding = IncludeBinding.bind(findRequired(root, R.id.group_length))
        val optionsBinding = findRequired(root, R.id.group_options).let { l ->
            val l0 = l as LinearLayout
            val a0 = findRequired(l, R.id.layout_opt_title) as LinearLayout
            val a1 = findRequired(l, R.id.seekbar_radius) as SeekBar
            val a2 = findRequired(l, R.id.switch_copy_position) as SwitchCompat
            val a3 = findRequired(l, R.id.switch_global_radius) as SwitchCompat
            val a4 = findRequired(l, R.id.switch_show_coords) as SwitchCompat
            val a5 = findRequired(l, R.id.switch_toggle_satellites) as SwitchCompat
            findRequired(l, R.id.tv_opt_title)
            SettingsSwitchGroupBinding(l0, a0, a1, a2, a3, a4, a5)
        }
        val mainFabBinding = findRequired(root, R.id.group_dq).let { l ->
            val a0 = findRequired(l, R.id.layout_main_fab) as LinearLayout
            // These casts throw ClassCastException if the layout declares a different view type
            // for the id, so widget types in the layout and here must match.
            val l0 = l as LinearLayout
            val a1 = findRequired(l, R.id.main_fab_image) as TextView
            findRequired(l, R.id.tv_fab_title)
            val a2 = findRequired(l, R.id.tv_main_fab_title) as TextView
            findRequired(l, R.id.settings_version_divider)
            FabHolder(l0, a0, a1, a2, 2)
        }
        val fabsBinding = findRequired(root, R.id.group_fabs).let { l ->
            val a0 = findRequired(l, R.id.fab_message) as ImageView
            val a1 = findRequired(l, R.id.fab_position) as ImageView
            val a2 = findRequired(l, R.id.fab_separator) as ImageView
            findRequired(l, R.id.settings_theme_label)
            FabHolder(l as LinearLayout, a0, a1, a2, 3)
        }
        val mainLayout = findRequired(root, R.id.main_layout) as LinearLayout
        findRequired(root, R.id.scroll_settings)
        findRequired(root, R.id.tv_title)
        // The root cast runs only after every lookup has succeeded, so the root must be a
        // ConstraintLayout.
        return DialogSettingsBinding(
            root as ConstraintLayout, closeButton, switchesBinding, spinnerBinding, lengthBinding,
            optionsBinding, mainFabBinding, fabsBinding, mainLayout
        )
    }

    // Looks up a child view the layout requires; a missing one fails with its resource name.
    private fun findRequired(parent: View, id: Int): View =
        ViewBindings.findChildViewById(parent, id)
            ?: throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    companion object {
        // The one shared instance, with arity 3, owner DialogSettingsBinding and name inflate;
        // @JvmField exposes it to Java as a static field instead of through a getter.
        @JvmField
        val INSTANCE = DialogSettingsInflater(
            3,
            DialogSettingsBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/exampledev/rtknet2/databinding/DialogSettingsBinding;",
            0
        )
    }
}
