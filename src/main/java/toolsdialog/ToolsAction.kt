package toolsdialog

import app.intents.IntentLauncher
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.tools.ToolsDialogFragment

/**
 * mode 0 starts a support email; any other value asks the activity for location again.
 */
internal class ToolsAction(
    private val fragment: ToolsDialogFragment,
    private val mode: Int,
) : () -> Unit {
    /**
     * Taken now: the action runs from the info sheet that the Tools sheet opened, after the Tools
     * sheet itself is dismissed and no longer has an activity.
     */
    private val host = fragment.activity

    override fun invoke() {
        when (mode) {
            0 -> fragment.intentLauncherLazy.value.sendEmail(
                "support@mail.example",
                "Хочу поделиться локализацией",
                "Здравствуйте! Прикрепляю локализацию на район (укажите район и систему координат)."
            )

            else -> (host as MainActivity).requestLocation()
        }
    }
}
