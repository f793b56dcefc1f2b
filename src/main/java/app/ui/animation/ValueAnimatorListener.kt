package app.ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Runs the callback handed to PolygonAnimations once the fade has ended.
 */
class ValueAnimatorListener(val action: Runnable?, val type: Int) : AnimatorListenerAdapter() {
    /**
     * This also runs after a cancel, because a cancelled animator still reports its end. A null
     * action does nothing.
     */
    override fun onAnimationEnd(animation: Animator) {
        action?.run()
    }
}
