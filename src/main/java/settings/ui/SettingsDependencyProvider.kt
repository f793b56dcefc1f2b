/*
 * Zero-argument supplier for the settings fragment: index 0 resolves Firebase Analytics from the
 * fragment's scope, and any other index returns the fragment itself.
 */
package settings.ui

import kotlin.jvm.functions.Function0 as Supplier
import di.DependencyResolver
import com.google.firebase.analytics.FirebaseAnalytics as SettingsDependency

import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment

import kotlin.jvm.internal.Lambda

class SettingsDependencyProvider(
    private val fragment: SettingsDialogFragment,
    private val index: Int,
) : Lambda<Any>(0), Supplier<Any> {

    override fun invoke(): Any = when (index) {
        0 -> DependencyResolver.getScope(fragment).get(null, SettingsDependency::class, null)
        else -> fragment
    }
}
