/*
 * Builds a SurvX projection from DAM text by reading values at fixed line positions into
 * ProjectionData, then converting it with toSurvX. Each numeric value falls back to zero when its
 * line is missing or not a number. The optional transform blocks are dropped when their key values
 * are all zero.
 */
package com.cytaza.rtknet2.domain.usecases

import android.util.Log

import com.cytaza.rtknet2.domain.models.FourParams
import com.cytaza.rtknet2.domain.models.ProjectionData
import com.cytaza.rtknet2.domain.models.SurvX
import com.cytaza.rtknet2.domain.models.ToWgs84
import com.cytaza.rtknet2.domain.models.VerticalParam

import kotlin.math.pow

class ConvertDamToSurvXUseCase {

    private fun doubleAt(list: List<String>, index: Int): Double = list.getOrNull(index)?.toDoubleOrNull()?: .0

    private fun stringAt(list: List<String>, index: Int): String = list.getOrNull(index)?: ""


    private fun parseDamFile(lines: List<String>): ProjectionData {
        val units = stringAt(lines, 142)
        val orgx = doubleAt(lines, 140)
        val orgy = doubleAt(lines, 141)
        val orgLat = doubleAt(lines, 58)
        val orgLng = doubleAt(lines, 74)
        val falseEasting = doubleAt(lines, 60)
        val falseNorthing = doubleAt(lines, 61)
        val scale = doubleAt(lines, 92)
        val scaleDiff = doubleAt(lines, 92)
        Log.e("aaa", "scale $scale ppm ${10.0.pow(6.0).times(scaleDiff)}")

        // The datum shift is kept only if at least one of deltaX, deltaY or deltaZ is non-zero.
        // Rotations and scale alone do not keep it.
        val toWgs84 = ToWgs84(
            0,
            doubleAt(lines, 86),
            doubleAt(lines, 87),
            doubleAt(lines, 88),
            doubleAt(lines, 89),
            doubleAt(lines, 90),
            doubleAt(lines, 91),
            doubleAt(lines, 92)

        ).let { t -> if (t.deltaX != .0 || t.deltaY != .0 || t.deltaZ != .0) t else null }

        // Null unless the northing or easting translation is non-zero.
        val fourParams = FourParams(
            doubleAt(lines, 93),
            doubleAt(lines, 94),
            doubleAt(lines, 95),
            doubleAt(lines, 96)

        ).let { t -> if (t.translateNorthing != .0 || t.translateEasting != .0) t else null }

        // Null when a0, a1 and a2 are all zero.
        val verticalParam = VerticalParam(
            doubleAt(lines, 111),
            doubleAt(lines, 109),
            doubleAt(lines, 110),
            doubleAt(lines, 112),
            doubleAt(lines, 113),

        ).let { t -> if (t.a0 != .0 || t.a1 != .0 || t.a2 != .0) t else null }


        // Projection is fixed to "tmerc" on the "krass" ellipsoid with lat0 of 0. A zero or
        // missing k becomes 1.0, and blank units become "unknown".
        return ProjectionData(
            lat0 = .0,
            proj = "tmerc",
            ellps = "krass",
            // radians to degrees
            lon0 = orgLat * 57.29577951308232,
            k = orgLng.takeIf { it != .0 }?: 1.0,
            y0 = falseNorthing,
            x0 = falseEasting,
            units = units.takeIf(String::isNotBlank)?: "unknown",
            toWgs84 = toWgs84,
            fourParam = fourParams,
            verticalParam = verticalParam
        )
    }

    /**
     * Any parse or conversion exception yields null after its stack trace is printed.
     */
    fun execute(text: String): SurvX? =
        try{
            parseDamFile(text.lines()).toSurvX()
        }catch (e: Exception){
            e.printStackTrace()
            null
        }
}
