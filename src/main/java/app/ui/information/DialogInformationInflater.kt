/*
 * Inflates the information dialog layout and checks that each required child view exists before
 * building its binding. invoke inflates without attaching, adds the view to the parent itself when
 * asked, then looks up the children by ID in a fixed order. The first lookup that fails ends the
 * run block, and that view's ID becomes a resource name in the thrown exception. Some children are
 * only checked for presence and are not kept in the binding.
 */
package app.ui.information

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ViewLookup
import databinding.DialogInformationBinding
import databinding.IncludedBinding

/**
 * As a function object, it can be passed wherever an inflate function of this shape is expected.
 */
object DialogInformationInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogInformationBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): DialogInformationBinding {
        // attachToRoot is false here, so inflate returns the inflated root rather than the parent;
        // attaching is done below instead.
        val view: View = p0.inflate(2131558480, p1, false)
        // When p2 is true, p1 must be non-null, or !! throws NullPointerException. The view is
        // attached before any child check, so a later failure leaves it already in p1.
        if (p2) {
            p1!!.addView(view)
        }
        // Required children are checked in order; the first missing one is reported below.
        var id = 2131361912
        // Each step sets id before its lookup, so return@run leaves id naming the missing view. A
        // view found with the wrong type throws ClassCastException from its cast instead.
        run {
            if (ViewLookup.findChildViewById(view, 2131361912) == null) return@run
            id = 2131361929
            val button = ViewLookup.findChildViewById(view, 2131361929) as Button? ?: return@run
            id = 2131361942
            val image = ViewLookup.findChildViewById(view, 2131361942) as ImageView? ?: return@run
            id = 2131361973
            val secondButton = ViewLookup.findChildViewById(view, 2131361973) as Button? ?: return@run
            id = 2131361998
            val thirdButton = ViewLookup.findChildViewById(view, 2131361998) as Button? ?: return@run
            id = 2131361999
            val fourthButton = ViewLookup.findChildViewById(view, 2131361999) as Button? ?: return@run
            id = 2131362224
            // The included layout gets its own IncludedBinding and is passed on as one object.
            val includedView = ViewLookup.findChildViewById(view, 2131362224) ?: return@run
            val included = IncludedBinding.bind(includedView)
            id = 2131362264
            if ((ViewLookup.findChildViewById(view, 2131362264) as ImageView?) == null) return@run
            id = 2131362310
            if ((ViewLookup.findChildViewById(view, 2131362310) as ImageView?) == null) return@run
            id = 2131362338
            val firstLayout = ViewLookup.findChildViewById(view, 2131362338) as LinearLayout? ?: return@run
            id = 2131362361
            val secondLayout = ViewLookup.findChildViewById(view, 2131362361) as LinearLayout? ?: return@run
            id = 2131362421
            val thirdLayout = ViewLookup.findChildViewById(view, 2131362421) as LinearLayout? ?: return@run
            id = 2131362795
            if ((ViewLookup.findChildViewById(view, 2131362795) as TextView?) == null) return@run
            id = 2131362892
            if ((ViewLookup.findChildViewById(view, 2131362892) as TextView?) == null) return@run
            id = 2131362916
            if ((ViewLookup.findChildViewById(view, 2131362916) as TextView?) == null) return@run
            id = 2131362954
            if ((ViewLookup.findChildViewById(view, 2131362954) as TextView?) == null) return@run
            id = 2131362955
            if ((ViewLookup.findChildViewById(view, 2131362955) as TextView?) == null) return@run
            id = 2131362956
            if ((ViewLookup.findChildViewById(view, 2131362956) as TextView?) == null) return@run
            id = 2131362957
            if ((ViewLookup.findChildViewById(view, 2131362957) as TextView?) == null) return@run
            id = 2131362958
            if ((ViewLookup.findChildViewById(view, 2131362958) as TextView?) == null) return@run
            id = 2131362973
            if ((ViewLookup.findChildViewById(view, 2131362973) as TextView?) == null) return@run
            id = 2131362996
            if ((ViewLookup.findChildViewById(view, 2131362996) as TextView?) == null) return@run
            id = 2131363029
            if (ViewLookup.findChildViewById(view, 2131363029) == null) return@run
            // This is reached only when every lookup succeeded. The root must be a
            // ConstraintLayout or the cast throws, and only the root and nine of the found
            // children are passed in.
            return DialogInformationBinding(
                view as ConstraintLayout,
                button,
                image,
                secondButton,
                thirdButton,
                fourthButton,
                included,
                firstLayout,
                secondLayout,
                thirdLayout
            )
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
