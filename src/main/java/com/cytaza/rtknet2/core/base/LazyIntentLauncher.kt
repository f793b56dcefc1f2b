package com.cytaza.rtknet2.core.base

import androidx.fragment.app.Fragment
import app.intents.IntentLauncher
import org.koin.android.ext.android.inject

/**
 * A fragment's lazy link to the app's [IntentLauncher] (the Tools sheet's `intentLauncherLazy`).
 *
 * It resolves the application-wide Koin definition, not anything of the fragment's host, so it
 * still works after the fragment is dismissed: the Tools sheet's support mail is sent from the
 * info sheet that the Tools sheet opened and closed behind it.
 */
class LazyIntentLauncher(fragment: Fragment) : Lazy<IntentLauncher> by fragment.inject<IntentLauncher>()
