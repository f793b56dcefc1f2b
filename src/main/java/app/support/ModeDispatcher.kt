package app.support

import androidx.core.os.bundleOf
import app.info.GenericInfoArgs
import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment

class ModeDispatcher(val mode: Int) {

    companion object {

        @JvmStatic
        fun newInstance(
            title: String?,
            message: String?,
            line1: String? = null,
            line2: String? = null,
            line3: String? = null,
            line4: String? = null,
            onAction: (() -> Unit)? = null,
            actionText: String? = null
        ): GenericInfoDialogFragment {
            // actionText is passed before onAction here, which is not the parameter order of this
            // method.
            val info = GenericInfoArgs(
                title,
                message,
                line1,
                line2,
                line3,
                line4,
                actionText,
                onAction
            )
            val fragment = GenericInfoDialogFragment()

            // The fragment receives all its data through the single "arg_obj" argument.
            val arguments = bundleOf(
                "arg_obj" to info
            )
            fragment.arguments = arguments
            return fragment
        }

        /**
         * The Tools sheet's "send location" form of [newInstance]: it names the title `header`
         * and the button's action `action`.
         */
        @JvmStatic
        fun newInstance(
            header: String?,
            message: String?,
            action: (() -> Unit)?,
            actionText: String?
        ): GenericInfoDialogFragment =
            newInstance(header, message, onAction = action, actionText = actionText)
    }
}
