/*
 * Marker that draws its label centred below the icon, stroking a light outline first and then
 * black fill on top, so the text stays readable over map tiles.
 */
package app.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Typeface

import com.cytaza.rtknet2.R

import org.osmdroid.views.MapView
import androidx.core.content.res.ResourcesCompat
import org.osmdroid.views.Projection
import org.osmdroid.views.overlay.Marker

class LabeledMarker(
    mapView: MapView,
    val label: String,
    context: Context,
) : Marker(mapView) {

    /**
     * Sizes follow the system display density, not the context's: at density 2.0 the text is 24
     * px, the stroke 6 px and the label sits 42 px below the marker point.
     */
    val density = Resources.getSystem().displayMetrics.density
    private val textSize = 12f * density
    private val outline = 3f * density
    private val shift = 21f * density
    private val fontTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.inter)
    val textPaint: Paint = Paint().apply {
        typeface = fontTypeface
        color = Color.BLACK
        textSize = this@LabeledMarker.textSize
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }
    val outlinePaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.rgb(242, 239, 233) // #F2EFE9
        typeface = fontTypeface
        strokeWidth = this@LabeledMarker.outline
        textSize = this@LabeledMarker.textSize
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
    }

    override fun draw(canvas: Canvas, pj: Projection) {
        super.draw(canvas, pj)

        // Read after super.draw, which projects the position into mPositionPixels for this frame.
        val pt: Point = this.mPositionPixels
        val x = pt.x.toFloat()
        val y = pt.y.toFloat() + shift

        // Hidden markers return here, so they get no label, though super.draw has already run.
        if (!isDisplayed) return

        canvas.drawText(label, x, y, outlinePaint)
        canvas.drawText(label, x, y, textPaint)
    }
}
