package app.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks one runtime permission for [fragment] and runs the granted or the denied action with the
 * answer. Must be created before the fragment is started (in onCreate), as every result launcher.
 */
class ArrayValueCollector(fragment: Fragment) {
    private var onGranted: () -> Unit = {}
    private var onDenied: () -> Unit = {}

    private val launcher: ActivityResultLauncher<String> =
        fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onGranted() else onDenied()
        }

    /**
     * Only the latest pair of actions is kept; an answer arriving after a newer request runs the
     * newer callbacks.
     */
    fun request(permission: String, onGranted: () -> Unit, onDenied: () -> Unit) {
        this.onGranted = onGranted
        this.onDenied = onDenied
        launcher.launch(permission)
    }
}
