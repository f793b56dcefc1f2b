package app.util2

import parameters.SevenParamMode
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.pow

/**
 * Number texts of the SurvX and SurvStar coordinate-system files and of their readable summary.
 *
 * Only the formatting members of this helper are here; the models call them under several older
 * names (format, formatValue, formatNumber, formatDelta, formatScale, formatAngle), which are kept
 * as one-line members so that every call site reads as written. Angles in SurvX files are radians.
 */
object ValueFormatter {

    @JvmStatic
    fun formatDouble(v: Double?): String {
        if (v == null) return "0.0";
        // Building from v.toString() keeps the short decimal form, so 0.1 gives "0.1" and not the
        // exact binary expansion. A null input gives "0.0", while zero gives "0".
        return BigDecimal(v.toString())
            .setScale(15, RoundingMode.HALF_EVEN)
            .let { bigDecimal ->
                if (bigDecimal.signum() == 0) BigDecimal.ZERO
                else bigDecimal.stripTrailingZeros()
            }
            .toPlainString()
    }

    @JvmStatic
    fun formatDecimal(d: String): String {
        return d.toBigDecimal()
            .setScale(12, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    @JvmStatic
    fun toArcSeconds(d: String): String {
        // 648000 is 180 * 3600, the number of arcseconds in pi radians.
        return BigDecimal(d)
            .multiply(648000.toBigDecimal())
            .divide(Math.PI.toBigDecimal(), RoundingMode.HALF_EVEN)
            .setScale(9, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    /**
     * The inverse of [toArcSeconds]: arc-seconds (as in a PROJ towgs84 rotation) to the radians
     * text a SurvX file holds. Fifteen decimals keep the round trip exact to the nine decimals
     * [toArcSeconds] prints.
     */
    @JvmStatic
    fun formatAngle(seconds: Double): String {
        return BigDecimal(seconds.toString())
            .multiply(Math.PI.toBigDecimal())
            .divide(648000.toBigDecimal(), 15, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    @JvmStatic
    fun scaleMicro(d: String): String {
        return BigDecimal(d)
            .multiply(10.0.pow(6).toBigDecimal())
            .setScale(10, RoundingMode.HALF_EVEN)
            .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
            .toPlainString()
    }

    @JvmStatic
    fun negateIfNeeded(str: String, mode: SevenParamMode): String {
        // Every mode other than LeaveOriginal negates the value.
        return if (mode != SevenParamMode.LeaveOriginal) {
            str.toBigDecimal().multiply(BigDecimal.valueOf(-1)).toPlainString()
        } else str
    }

    @JvmStatic
    fun radiansToDegrees(d: String): String{
        return BigDecimal(Math.toDegrees(d.toDouble()))
                .setScale(15, RoundingMode.HALF_EVEN)
                .let { if (it.signum() == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
                .toPlainString()
    }

    @JvmStatic
    fun toDegreesMinutesSeconds(d: String): String{
        val sexagesimal = BigDecimal(60)
        val one = BigDecimal(1)
        var isNegative = ""
        // The sign is taken once and all parts are computed from the absolute value. -0.0 gets no
        // sign, and NaN or an infinite value throws in the BigDecimal constructor.
        if (java.lang.Math.abs(d.toDouble()) == d.toDouble()){
            isNegative = ""
        } else {
            isNegative = "-"
        }
        val tmpDouble : Double = java.lang.Math.abs(d.toDouble())
        var degrees = java.math.BigDecimal(java.lang.Math.toDegrees(tmpDouble)).setScale(0, RoundingMode.DOWN)
        var minutes = java.math.BigDecimal(java.lang.Math.toDegrees(java.lang.Math.abs(d.toDouble()))).subtract(degrees)
                .multiply(sexagesimal).setScale(0, RoundingMode.DOWN)
        var seconds = java.math.BigDecimal(java.lang.Math.toDegrees(java.lang.Math.abs(d.toDouble())))
                .subtract(degrees).multiply(sexagesimal).subtract(minutes).multiply(sexagesimal)
                .setScale(4, java.math.RoundingMode.HALF_EVEN)
                .let { if (it.signum() == 0) java.math.BigDecimal.ZERO else it.stripTrailingZeros() }
                .toPlainString()
        // Rounding can produce 60 seconds, which carries into minutes. A resulting 60 minutes then
        // carries into degrees.
        if (java.math.BigDecimal(seconds).toDouble() == 60.0){
            seconds = "0"
            minutes =  minutes.add(one)
        }
        if (minutes == sexagesimal){
            minutes = java.math.BigDecimal.ZERO
            degrees = degrees.add(one)
        }

        return  "${isNegative + degrees}°$minutes\"$seconds'"
    }

    /** Plain decimal text of a numeric string (height-fitting coefficients). */
    @JvmStatic
    fun format(d: String): String = formatDecimal(d)

    /** Plain decimal text of an optional number; null gives "0.0". */
    @JvmStatic
    fun format(v: Double?): String = formatDouble(v)

    /** Plain decimal text (shifts of the correction block). */
    @JvmStatic
    fun formatValue(d: String): String = formatDecimal(d)

    /** Plain decimal text (projection shifts, scale and height). */
    @JvmStatic
    fun formatNumber(d: String): String = formatDecimal(d)

    /** Plain decimal text (seven-parameter shifts and origin). */
    @JvmStatic
    fun formatDelta(d: String): String = formatDecimal(d)

    /** A scale difference in ppm, as SurvStar stores it. */
    @JvmStatic
    fun formatScale(d: String): String = scaleMicro(d)

    /** A rotation in radians as arc-seconds; [formatAngle] of a Double goes back. */
    @JvmStatic
    fun formatAngle(d: String): String = toArcSeconds(d)
}

/**
 * Extension form of [ValueFormatter.formatDecimal] for the parameter texts.
 */
fun String.formatValue(): String = ValueFormatter.formatDecimal(this)

/**
 * An angle in radians as degrees°minutes"seconds' text, for the parameter texts.
 */
fun String.formatAngle(): String = ValueFormatter.toDegreesMinutesSeconds(this)
