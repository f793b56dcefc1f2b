/*
 * Builds a DialogGgsDetailsBinding by hand. It inflates dialog_ggs_details, attaches the result to
 * the parent if asked, then looks up each required child by ID. If any lookup fails, it throws a
 * NullPointerException naming the missing resource. The views it finds are handed to the binding
 * constructor in a fixed positional order, so lookup and constructor must change together.
 */
package app.ggs.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.DialogGgsDetailsBinding

object GgsDetailsInflater {
    /**
     * When attachToParent is true, parent must not be null, or the !! below throws. When it is
     * false, parent may be null.
     */
    fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): DialogGgsDetailsBinding {
        // Passing attachToRoot as false makes inflate return the layout root itself rather than
        // the parent, while a non-null parent still supplies layout params. Attaching is then done
        // separately on the next line.
        val root = inflater.inflate(R.layout.dialog_ggs_details, parent, false)
        // The view is added to the parent before any child lookup. A missing-view exception below
        // therefore leaves the root already attached.
        if (attachToParent) parent!!.addView(root)

        // findChildViewById searches the descendants of root and returns null when the ID is
        // absent. The message uses getResourceName, giving the full "package:type/entry" name of
        // the missing ID.
        val btnCopyCoordinates = ViewBindings.findChildViewById<ImageButton>(root, R.id.btnCopyCoordinates)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnCopyCoordinates)}")
        val btnCopyCoordinatesEcef = ViewBindings.findChildViewById<ImageButton>(root, R.id.btnCopyCoordinatesEcef)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnCopyCoordinatesEcef)}")
        val btnNavigateTo = ViewBindings.findChildViewById<ImageButton>(root, R.id.btnNavigateTo)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.btnNavigateTo)}")
        val ecefContainer = ViewBindings.findChildViewById<ImageView>(root, R.id.ecefContainer)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ecefContainer)}")
        // проверяется только наличие, в биндинг не передаётся
        val layoutAltitude = ViewBindings.findChildViewById<View>(root, R.id.layoutAltitude)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.layoutAltitude)}")
        // The layout root must be a LinearLayout for this cast to succeed. It runs only after the
        // first five lookups have passed.
        val root2 = root as LinearLayout
        // Each remaining text view follows the same lookup-or-throw rule. The first missing ID in
        // this order is the one reported.
        val tvCoordinates = ViewBindings.findChildViewById<TextView>(root, R.id.tvCoordinates)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvCoordinates)}")
        val tvDistance = ViewBindings.findChildViewById<TextView>(root, R.id.tvDistance)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvDistance)}")
        val tvICClass = ViewBindings.findChildViewById<TextView>(root, R.id.tvICClass)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvICClass)}")
        val tvName = ViewBindings.findChildViewById<TextView>(root, R.id.tvName)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvName)}")
        val tvNetworkMode = ViewBindings.findChildViewById<TextView>(root, R.id.tvNetworkMode)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvNetworkMode)}")
        val tvStatusGgs = ViewBindings.findChildViewById<TextView>(root, R.id.tvStatusGgs)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvStatusGgs)}")
        val tvStatusReceiverState = ViewBindings.findChildViewById<TextView>(root, R.id.tvStatusReceiverState)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvStatusReceiverState)}")
        val tvStatusAntenna = ViewBindings.findChildViewById<TextView>(root, R.id.tvStatusAntenna)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvStatusAntenna)}")
        val tvStatusGridAlerts = ViewBindings.findChildViewById<TextView>(root, R.id.tvStatusGridAlerts)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvStatusGridAlerts)}")
        val tvCenter = ViewBindings.findChildViewById<TextView>(root, R.id.tvCenter)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvCenter)}")
        val tvEcef = ViewBindings.findChildViewById<TextView>(root, R.id.tvEcef)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvEcef)}")
        val tvIndex = ViewBindings.findChildViewById<TextView>(root, R.id.tvIndex)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvIndex)}")
        val tvMark = ViewBindings.findChildViewById<TextView>(root, R.id.tvMark)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvMark)}")
        val tvSign = ViewBindings.findChildViewById<TextView>(root, R.id.tvSign)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvSign)}")

        // The arguments are positional, so their order must match the binding constructor.
        // layoutAltitude is not among them.
        return DialogGgsDetailsBinding(
            root2, btnCopyCoordinates, btnCopyCoordinatesEcef, btnNavigateTo,
            ecefContainer, tvCoordinates, tvDistance, tvICClass, tvName,
            tvNetworkMode, tvStatusGgs, tvStatusReceiverState, tvStatusAntenna, tvStatusGridAlerts,
            tvCenter, tvEcef, tvIndex, tvMark, tvSign
        )
    }
}
