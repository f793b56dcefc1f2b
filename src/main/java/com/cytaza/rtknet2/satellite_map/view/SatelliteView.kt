/*
 * Draws a circular sky plot of satellites around the observer at latitude/longitude, turns it with
 * the device's compass heading, and lets the user pick a satellite by tapping. Accelerometer and
 * magnetometer events set targetAngle and ask for a redraw. onDraw eases rotationAngle toward that
 * heading, rotates the canvas and places each satellite with lookAngles, then projectToScreen.
 * onTouchEvent undoes the same rotation and repeats that projection to hit-test taps, so both
 * paths must use the same centre, radius and angle. The sensors are registered only while the
 * window is visible.
 */
package com.cytaza.rtknet2.satellite_map.view

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.models.SatelliteCategory

import kotlin.math.pow

import listeners.SatelliteClickListener

class SatelliteView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0), SensorEventListener {
    private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Scratch buffers reused on every sensor event: the 3x3 matrix from getRotationMatrix, and the
     * azimuth, pitch and roll in radians that getOrientation takes from it.
     */
    private val rotationMatrix = FloatArray(9)
    private val orientationAngles = FloatArray(3)
    /**
     * Latest reading of each sensor. getRotationMatrix needs both, so each event overwrites only
     * its own array and pairs it with the other sensor's last value.
     */
    private val accelerometerValues = FloatArray(3)
    private val magnetometerValues = FloatArray(3)

    /**
     * rotationAngle is the angle onDraw turns the canvas by; targetAngle is the latest heading, in
     * 0..360, that it eases toward.
     */
    private var rotationAngle = 0f
    private var targetAngle = 0f
    private val smoothingFactor = 0.3f

    private val ringPaint = Paint().apply {
        color = Color.LTGRAY
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    private val gpsPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.gps)
        style = Paint.Style.FILL
    }

    private val glonassPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.glonass)
        style = Paint.Style.FILL
    }

    private val galileoPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.galileo)
        style = Paint.Style.FILL
    }

    private val beidouPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.beidou)
        style = Paint.Style.FILL
    }

    private val irnssPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.irnss)
        style = Paint.Style.FILL
    }

    private val qzssPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.qzss)
        style = Paint.Style.FILL
    }

    private val selectedPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.selected)
        style = Paint.Style.FILL
    }

    /**
     * With centre alignment, the x passed to drawText is the middle of each compass letter.
     */
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.RED
        textSize = 40f
        textAlign = Paint.Align.CENTER
    }

    private var satellites: List<Satellite> = emptyList()

    /**
     * Observer position passed to lookAngles for every satellite in both onDraw and onTouchEvent.
     * Setting it does not call invalidate, so the plot changes only at the next redraw.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    /**
     * Compared with == in onDraw. onTouchEvent sets it and redraws, but an assignment from outside
     * does not invalidate.
     */
    var selectedSatellite: Satellite? = null
    var satelliteClickListener: SatelliteClickListener? = null

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The sensors run only while the window shows: a hidden, stopped or detached window lets
        // them go, and the next VISIBLE (reattach or return to the app) registers them again.
        if (visibility != VISIBLE) return sensorManager.unregisterListener(this)
        // Both sensors report into the same onSensorChanged at the SENSOR_DELAY_UI rate.
        val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI)
    }

    /**
     * Replaces the list and redraws. Positions are not cached: they are worked out again from each
     * satellite's latitude and longitude on every frame.
     */
    fun setSatellites(satellites: List<Satellite>) {
        this.satellites = satellites
        invalidate()
    }

    private var rotationEnabled: Boolean = true

    /**
     * Turning rotation off zeroes both angles and redraws north-up at once. Turning it on does not
     * redraw, and onSensorChanged has skipped events in the meantime, so the plot turns again only
     * after the next sensor event.
     */
    fun setRotationEnabled(enabled: Boolean) {
        rotationEnabled = enabled
        if (!enabled) {
            rotationAngle = 0f
            targetAngle = 0f
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes this listener from every sensor it was registered with, as a non-visible window
        // does.
        sensorManager.unregisterListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (rotationEnabled) {
            // Each frame moves the drawn angle 30% of the remaining gap to the sensor heading, so
            // going from 0 to 100 gives 30, then 51, then 65.7. Redraws come from sensor events,
            // so the angle only settles while readings keep arriving.
            // The gap is taken the short way round (-180..180), so 350 to 10 is a gap of 20.
            rotationAngle += ((targetAngle - rotationAngle + 540) % 360 - 180) * smoothingFactor
            // Keep the angle on the short side of the 0/360 wrap
            if (Math.abs(targetAngle - rotationAngle) > 180) {
                // If smoothing leaves rotationAngle at 355 while targetAngle is 10, the gap of 345
                // is over 180 and the target is the smaller value, so 360 is subtracted. That
                // gives -5, now 15 short of 10.
                rotationAngle += if (targetAngle > rotationAngle) 360 else -360
            }
        } else {
            // With rotation off, the angle is forced to 0 on every frame, so north stays at the
            // top.
            rotationAngle = 0f
        }

        // save and restore bracket the rotation so it does not carry over to later drawing on the
        // same canvas.
        canvas.save()
        val cx = width / 2f
        val cy = height / 2f
        // The 20 px margin keeps the ring and the dots near it inside the view. A 1080x1920 view
        // gives a centre of (540, 960) and a radius of 520.
        val radius = Math.min(cx, cy) - 20f

        // Rotating by the negated heading turns the ring, satellites and compass letters together;
        // onTouchEvent applies the opposite turn to taps.
        canvas.rotate(-rotationAngle, cx, cy)

        canvas.drawCircle(cx, cy, radius, ringPaint)

        for (sat in satellites) {
            val (az, el) = lookAngles(latitude, longitude, sat.latitude, sat.longitude)
            val (x, y) = projectToScreen(cx, cy, radius, az, el)

            // A when used as a value must cover every SatelliteCategory, so a new category will
            // not compile until it gets a paint here.
            val paint = when (sat.category) {
                SatelliteCategory.GPS -> gpsPaint
                SatelliteCategory.GLONASS -> glonassPaint
                SatelliteCategory.QZSS -> qzssPaint
                SatelliteCategory.IRNSS -> irnssPaint
                SatelliteCategory.BEIDOU -> beidouPaint
                SatelliteCategory.GALILEO -> galileoPaint
            }

            // The selected satellite is drawn with radius 35 in selectedPaint instead of 25 in its
            // category colour.
            if (sat == selectedSatellite) {
                canvas.drawCircle(x, y, 35f, selectedPaint)
            } else {
                canvas.drawCircle(x, y, 25f, paint)
            }
        }

        // Letters sit 60 px inside the ring. Their angles run clockwise from the right on screen,
        // so E is right, S bottom, W left and N top. This matches projectToScreen, where azimuth 0
        // is up and 90 is right.
        val labelRadius = radius - 60f
        val directions = listOf("E", "S", "W", "N")
        val labelAngles = listOf(0f, 90f, 180f, 270f)

        for ((i, direction) in directions.withIndex()) {
            val angle = labelAngles[i]
            val rad = Math.toRadians(angle.toDouble())
            val lx = (cx + labelRadius * Math.cos(rad)).toFloat()
            val ly = (cy + labelRadius * Math.sin(rad)).toFloat()
            // drawText takes y as the baseline, so adding a third of textSize (about 13 px at 40)
            // moves each letter down so it sits around the label point.
            canvas.drawText(direction, lx, ly + labelPaint.textSize / 3, labelPaint)
        }

        canvas.restore()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Events are dropped while rotation is off, so the stored readings keep their values from
        // before it was turned off.
        if (!rotationEnabled) return
        when (event.sensor.type) {
            Sensor.TYPE_ACCELEROMETER -> System.arraycopy(event.values, 0, accelerometerValues, 0, event.values.size)
            Sensor.TYPE_MAGNETIC_FIELD -> System.arraycopy(event.values, 0, magnetometerValues, 0, event.values.size)
        }

        // getRotationMatrix returns false when the readings cannot give a matrix. The old
        // targetAngle then stays and no redraw is requested.
        if (SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magnetometerValues)) {
            SensorManager.getOrientation(rotationMatrix, orientationAngles)

            // getOrientation gives the azimuth in radians in -pi..pi. Adding 360 to negatives
            // turns -90 degrees into 270, so targetAngle stays in 0..360.
            val azimuthDegrees = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
            targetAngle = if (azimuthDegrees < 0) azimuthDegrees + 360 else azimuthDegrees

            invalidate()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the finger lift is hit-tested. Returning true for every event keeps the gesture
        // coming to this view after ACTION_DOWN, which it needs in order to see ACTION_UP.
        if (event.action == MotionEvent.ACTION_UP) {
            val cx = width / 2f
            val cy = height / 2f
            val radius = Math.min(cx, cy) - 20f

            val x = event.x - cx
            val y = event.y - cy

            // Map the touch point back into the unrotated drawing coordinates
            val rotationRad = Math.toRadians(rotationAngle.toDouble())
            val cosA = Math.cos(rotationRad)
            val sinA = Math.sin(rotationRad)
            // Rotating the tap's offset by +rotationAngle cancels the canvas turn of
            // -rotationAngle. Adding cx and cy back gives points that compare directly with
            // projectToScreen output.
            val xr = (x * cosA - y * sinA + cx).toFloat()
            val yr = (x * sinA + y * cosA + cy).toFloat()

            for (sat in satellites) {
                val (az, el) = lookAngles(latitude, longitude, sat.latitude, sat.longitude)
                val (sx, sy) = projectToScreen(cx, cy, radius, az, el)

                val dx = xr - sx
                val dy = yr - sy
                val distance = Math.sqrt((dx.pow(2) + dy.pow(2)).toDouble()).toFloat()

                // 30 px is a little larger than the 25 px dot. The loop does not stop at a hit, so
                // with overlapping dots each one in reach is reported to the listener, and the
                // last one stays selected.
                val clickThreshold = 30f
                if (distance <= clickThreshold) {
                    selectedSatellite = sat
                    satelliteClickListener?.onSatelliteClick(sat)
                    invalidate()
                }
            }
        }
        return true
    }

    companion object {
        // Returns azimuth and elevation in degrees of the satellite as seen from the observer
        fun lookAngles(
            observerLat: Double,
            observerLon: Double,
            satLat: Double,
            satLon: Double,
        ): Pair<Double, Double> {
            val deltaLon = Math.toRadians(satLon - observerLon)
            val obsLatRad = Math.toRadians(observerLat)
            val satLatRad = Math.toRadians(satLat)

            // y and x are the two parts of the initial great-circle bearing from the observer to
            // the sub-satellite point. atan2 measures clockwise from north in -180..180, which is
            // then shifted into 0..360. An observer at (0,0) and a satellite over (0,90) give y=1
            // and x=0, so the azimuth is 90.
            val y = Math.sin(deltaLon) * Math.cos(satLatRad)
            val x = Math.cos(obsLatRad) * Math.sin(satLatRad) - Math.sin(obsLatRad) * Math.cos(satLatRad) * Math.cos(
                deltaLon
            )
            var azimuth = Math.toDegrees(Math.atan2(y, x))
            if (azimuth < 0) azimuth += 360.0

            // The cosine of the central angle between the two points is square-rooted and passed
            // to asin. The same point gives asin(1) = 90, a cosine of 0.25 gives asin(0.5) = 30,
            // and the (0,0)/(0,90) case gives 0.
            val elevation = Math.toDegrees(
                Math.asin(
                    (Math.cos(satLatRad) * Math.cos(obsLatRad) * Math.cos(deltaLon) + Math.sin(satLatRad) * Math.sin(
                        obsLatRad
                    ))
                        // A sub-satellite point more than 90 degrees away (negative cosine) goes
                        // on the horizon ring rather than to NaN.
                        .coerceAtLeast(0.0)
                        .let { Math.sqrt(it) }
                )
            )
            return Pair(azimuth, elevation)
        }

        // Polar projection: elevation 90 lands in the centre, 0 on the outer ring
        fun projectToScreen(
            centerX: Float, centerY: Float,
            radius: Float, azimuth: Double,
            elevation: Double,
        ): Pair<Float, Float> {
            // Elevation 45 gives an elRatio of 0.5, so the dot sits halfway out. Elevations from
            // lookAngles lie in 0..90, so r stays between 0 and radius.
            val elRatio = (90 - elevation) / 90.0
            val r = radius * elRatio
            val angleRad = Math.toRadians(azimuth)
            // The sine of the azimuth is the east offset: azimuth 90 with r=100 lands 100 px right
            // of the centre, level with it.
            val x = centerX + (r * Math.sin(angleRad)).toFloat()
            // Screen y grows downward, so the cosine term is subtracted. With azimuth measured from
            // north (as lookAngles gives it), 0 lands above the centre, under the N label.
            val y = centerY - (r * Math.cos(angleRad)).toFloat()
            return Pair(x, y)
        }
    }
}
