/*
 * Exposes the private "userPoints" preferences file, opened once per instance.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class UserPointsPrefs(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("userPoints", Context.MODE_PRIVATE)
}
