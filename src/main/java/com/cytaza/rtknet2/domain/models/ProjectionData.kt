/*
 * ProjectionData describes a coordinate system: its ellipsoid, projection, datum shift to WGS84
 * and optional local corrections. toSurvX converts it into a SurvX object by passing this to one
 * private builder per section. Each builder maps an optional section to a parameter object whose
 * use flag is 1 when the section is present and 0 when it is null. Missing numbers become "0.0".
 * Values go out as strings through toString, ValueFormatter or BigDecimal. The builders only read
 * the immutable properties, so the order in which toSurvX calls them does not change the result.
 */
package com.cytaza.rtknet2.domain.models

import app.util.ValueFormatter as DateFormatter
import app.util.ValueFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.PI
import kotlin.math.pow

/**
 * a and ivf are read only when ellps is none of the three names getEllipsoid recognises. The
 * optional sections each switch one SurvX parameter block on when they are non-null.
 */
data class ProjectionData(
    val title: String? = null,
    val a: Double? = null, // EllParam A, полуось
    val ivf: Double? = null, // EllParam F, сжатие
    val proj: String, // Projection, e.g. tmerc
    val lat0: Double,
    val lon0: Double,
    val k: Double,
    val x0: Double, // Метровая сдвижка
    val y0: Double, // Метровая сдвижка
    val ellps: String, // krass, bessel, SGS85 or custom
    val toWgs84: ToWgs84?,
    val units: String,
    val offset: OffsetParameters? = null, // 3
    val heightFitParams: HeightFitParam? = null, // Polinom6 aprox
    val fourParam: FourParams? = null, // 4 values
    val verticalParam: VerticalParam? = null,
) {
    /**
     * use becomes 1 whenever offset exists, even if all its deltas are null. Northing goes to dx
     * and easting to dy.
     */
    private fun getCorrectParams(data: ProjectionData): CorrectParameter {
        return CorrectParameter(
            use = data.offset?.let { 1 } ?: 0,
            dx = data.offset?.deltaN?.toString() ?: "0.0",
            dy = data.offset?.deltaE?.toString() ?: "0.0",
            dh = data.offset?.deltaH?.toString() ?: "0.0",
        )
    }

    /**
     * The match is exact and case-sensitive. Any other name, such as custom or a misspelt krass,
     * falls through to a and ivf, and each of those becomes "0.0" when null.
     */
    private fun getEllipsoid(data: ProjectionData): EllipsoidParameter =
        when (data.ellps) {
            "krass" -> EllipsoidParameter("Пользовательский", "6378245.0", "298.3")
            "bessel" -> EllipsoidParameter("Пользовательский", "6377397.16", "299.153")
            "SGS85" -> EllipsoidParameter("Пользовательский", "6378136.5", "298.2564151")
            else -> EllipsoidParameter(
                "Пользовательский",
                data.a?.toString() ?: "0.0",
                data.ivf?.toString() ?: "0.0",
            )
        }

    /**
     * The first positional argument is the use flag. A missing scale gives ck "0.0", not 1. orgx
     * and orgy are always "0.0" whatever fourParam holds.
     */
    private fun getFourParams(data: ProjectionData): FourParameter {
        return FourParameter(
            data.fourParam?.let { 1 } ?: 0,
            cx = data.fourParam?.translateNorthing?.toString() ?: "0.0",
            cy = data.fourParam?.translateEasting?.toString() ?: "0.0",
            ca = data.fourParam?.rotation?.toString() ?: "0.0",
            ck = data.fourParam?.scale?.toString() ?: "0.0",
            orgx = "0.0",
            orgy = "0.0"
        )
    }

    /**
     * Every coefficient and origin is passed through ValueFormatter.format, including when
     * heightFitParams is null. The use flag alone tells whether the section was supplied.
     */
    private fun getHeightParams(data: ProjectionData): HeightFittingParameter {
        return HeightFittingParameter(
            use = data.heightFitParams?.let { 1 } ?: 0,
            a0 = ValueFormatter.format(data.heightFitParams?.a0),
            a1 =  ValueFormatter.format(data.heightFitParams?.a1),
            a2 =  ValueFormatter.format(data.heightFitParams?.a2),
            a3 =  ValueFormatter.format(data.heightFitParams?.a3),
            a4 =  ValueFormatter.format(data.heightFitParams?.a4),
            a5 =  ValueFormatter.format(data.heightFitParams?.a5),
            x0 = ValueFormatter.format(data.heightFitParams?.x0),
            y0 = ValueFormatter.format(data.heightFitParams?.y0)
        )
    }

    // Angles are converted from degrees to radians; tmerc swaps x0/y0
    private fun getProjection(data: ProjectionData): ProjectParameter {
        // Only the exact string "tmerc" takes this branch. The angle conversion is the same in
        // both branches: lon0 = 30 gives a centralMeridian of 30 * PI / 180, about 0.5236 radians.
        return if (data.proj == "tmerc") {
            ProjectParameter(
                0,
                centralMeridian = (data.lon0 * PI / 180).toString(),
                tx = data.y0.toString(),
                ty = data.x0.toString(),
                tk = data.k.toString(),
                projectionHeight = "0.0",
                referenceLatitude = (data.lat0 * PI / 180).toString(),
                parallel1 = "0.0",
                parallel2 = "0.0",
                azimuth = "0.0",
                gridAngle = "0.0",
                south = "0.0"
            )
        } else {
            // This branch keeps x0 in tx and y0 in ty. In both branches the leading positional 0
            // and the zeroed parallel, azimuth, gridAngle and south fields are fixed.
            ProjectParameter(
                0,
                centralMeridian = (data.lon0 * PI / 180).toString(),
                tx = data.x0.toString(),
                ty = data.y0.toString(),
                tk = data.k.toString(),
                projectionHeight = "0.0",
                referenceLatitude = (data.lat0 * PI / 180).toString(),
                parallel1 = "0.0",
                parallel2 = "0.0",
                azimuth = "0.0",
                gridAngle = "0.0",
                south = "0.0"
            )
        }
    }

    /**
     * When toWgs84 is null, use is 0 and mode falls back to 2. The rotations are formatted with
     * formatAngle through the DateFormatter alias of ValueFormatter. The three trailing positional
     * arguments are always null.
     */
    private fun getSevenParams(data: ProjectionData): SevenParameter {
        return SevenParameter(
            data.toWgs84?.let { 1 } ?: 0,
            mode = data.toWgs84?.mode ?: 2,
            dx = data.toWgs84?.deltaX?.toString() ?: "0.0",
            dy = data.toWgs84?.deltaY?.toString() ?: "0.0",
            dz = data.toWgs84?.deltaZ?.toString() ?: "0.0",
            rx = data.toWgs84?.let { DateFormatter.formatAngle(data.toWgs84.rotationAlpha) } ?: "0.0",
            ry = data.toWgs84?.let { DateFormatter.formatAngle(data.toWgs84.rotationBeta) } ?: "0.0",
            rz = data.toWgs84?.let { DateFormatter.formatAngle(data.toWgs84.rotationGamma) } ?: "0.0",
            // ppm to a plain scale factor
            k = data.toWgs84?.let {
                // Uses the BigDecimal(Double) constructor, so the value keeps the exact binary
                // expansion of the double. The division by 10^6 rounds HALF_EVEN to 10 decimals
                // (not to the dividend's scale, 1 for 1.5) and setScale keeps them: 1.5 ppm gives
                // "0.0000015". stripTrailingZeros with toPlainString avoids exponent notation.
                BigDecimal(it.scalePpm)
                    .divide(10.0.pow(6).toBigDecimal(), 10, RoundingMode.HALF_EVEN)
                    .setScale(10, RoundingMode.HALF_EVEN)
                    .stripTrailingZeros()
                    .toPlainString()
            } ?: "0.0",
            null,
            null,
            null
        )
    }

    /**
     * a1 maps to orgx, a2 to orgy and a0 to dh. mode is always 0.
     */
    private fun getVerticalParams(data: ProjectionData): VerticalParameter {
        return VerticalParameter(
            use = data.verticalParam?.let { 1 } ?: 0,
            mode = 0,
            orgx = data.verticalParam?.a1?.toString() ?: "0.0",
            orgy = data.verticalParam?.a2?.toString() ?: "0.0",
            dh = data.verticalParam?.a0?.toString() ?: "0.0",
            northSlope = data.verticalParam?.northSlope?.toString() ?: "0.0",
            eastSlope = data.verticalParam?.eastSlope?.toString() ?: "0.0"
        )
    }

    /**
     * The coordinate system name falls back to "default" when title is null. LimitDate is
     * default-constructed, and geoidPar is always fixed as 0 with two empty strings.
     */
    fun toSurvX(): SurvX {
        return SurvX(
            limitDate = LimitDate(),
            coordinateSystem = CoordinateSystemSurvX(
                name = title ?: "default",
                ellipsoidParameter = this.getEllipsoid(this),
                projectParameter = this.getProjection(this),
                sevenParameter = this.getSevenParams(this),
                fourParameter = this.getFourParams(this),
                heightFittingParameter = this.getHeightParams(this),
                correctParameter = this.getCorrectParams(this),
                verticalParameter = this.getVerticalParams(this),
                geoidPar = GeoidPar(0, "", ""),
            )
        )
    }
}
