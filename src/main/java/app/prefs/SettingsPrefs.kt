/*
 * Exposes the private "settings" preferences file, opened once at construction.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class SettingsPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
}
