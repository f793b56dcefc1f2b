/*
 * Opens a private preferences file whose name includes the installed version name, so each app
 * version reads and writes its own file.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class NotificationPrefs(context: Context) {
    @JvmField val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(
            "notifications" + context.packageManager.getPackageInfo(context.packageName, 0).versionName,
            Context.MODE_PRIVATE
        )
}
