/*
 * Fades a polygon's fill from its current colour to transparent over 400 ms. ArgbEvaluator
 * interpolates each channel, and ColorAnimatorListener writes every frame into the fill paint. The
 * optional action is passed to a ValueAnimatorListener attached to the same animator.
 */
package app.ui.animation

import org.osmdroid.views.overlay.Polygon

import java.lang.Runnable as Action

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color

object PolygonAnimations {
    @JvmStatic
    fun animate(polygon: Polygon, afterAnimationSuppliers: Action?) {
        val colorAnimation =
            ValueAnimator.ofObject(ArgbEvaluator(), polygon.fillPaint.color, Color.TRANSPARENT)
        colorAnimation.addUpdateListener(ColorAnimatorListener(polygon, 0))
        colorAnimation.duration = 400
        colorAnimation.addListener(ValueAnimatorListener(afterAnimationSuppliers, 0))
        colorAnimation.start()
    }
}
