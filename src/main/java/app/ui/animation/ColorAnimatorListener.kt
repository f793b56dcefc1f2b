/*
 * Fades a polygon's fill: on every animator frame, the current interpolated ARGB value is written
 * into the fill paint. Both `type` branches make the same assignment.
 */
package app.ui.animation

import org.osmdroid.views.overlay.Polygon

import android.animation.ValueAnimator

class ColorAnimatorListener(val polygon: Polygon, val type : Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(type){
            0->{
                polygon.fillPaint.color = animation.animatedValue as Int
            }
            else->{
                polygon.fillPaint.color = animation.animatedValue as Int
            }
        }

    }
}
