package app.ui.animation

import android.content.Intent
import androidx.activity.result.ActivityResult

/** The result's data intent under the name EventDispatcher's file-picker callbacks read. */
internal val ActivityResult.intent: Intent?
    get() = data
