/*
 * Turns a SurvX coordinate-system document, read by Jackson from XML with root element HEAD, into
 * a SurvStar CoordinateReferenceSystem. toSurvStar reads each parameter group under
 * coordinateSystem and formats its numbers to strings through the imported ValueFormatter aliases.
 * It translates integer type codes through local lookup tables and passes the results positionally
 * into the target constructors. asList exposes the same seven groups as a flat list of Parameter.
 * No state is kept between calls, and each call builds fresh objects.
 */
package com.cytaza.rtknet2.domain.models

import parameters.Parameter
import parameters.SevenParamMode
import app.util.ValueFormatter.negateIfNeeded as applySevenParamMode
import app.util.ValueFormatter.radiansToDegrees as formatAngle
import app.util.ValueFormatter.formatDecimal as formatNumber
import app.util.ValueFormatter.toArcSeconds as formatRotation
import app.util.ValueFormatter.scaleMicro as formatScale
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement
import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode

/**
 * LimitDate has a default, so only CoordinateSystem must be present when the XML is deserialized.
 */
@JacksonXmlRootElement(localName = "HEAD")
data class SurvX(
    @get:JacksonXmlProperty(localName = "LimitDate") @JsonProperty("LimitDate") val limitDate: LimitDate = LimitDate(),
    @get:JacksonXmlProperty(localName = "CoordinateSystem") @JsonProperty("CoordinateSystem") val coordinateSystem: CoordinateSystemSurvX
) {
    /**
     * The order is fixed: ellipsoid, projection, seven, four, height fitting, correction,
     * vertical.
     */
    fun asList(): List<Parameter> = listOf(
        coordinateSystem.ellipsoidParameter,
        coordinateSystem.projectParameter,
        coordinateSystem.sevenParameter,
        coordinateSystem.fourParameter,
        coordinateSystem.heightFittingParameter,
        coordinateSystem.correctParameter,
        coordinateSystem.verticalParameter,
    )
    /**
     * modeSevenParams picks both the sign handling of every seven-parameter value and the
     * mode-code table. Any getValue lookup on a code missing from its table throws
     * NoSuchElementException and aborts the conversion.
     */
    fun toSurvStar(fileName: String, modeSevenParams: SevenParamMode = SevenParamMode.SwapMode): CoordinateReferenceSystem {
        // SurvX projection type -> SurvStar projection type
        val projectTypeMap : Map<Int, Int> = mapOf(
            Pair(0, 0),
            Pair(228, 1),
            Pair(229, 20),
            Pair(221, 13),
            Pair(222, 19),
            Pair(161, 8),
            Pair(162, 9),
            Pair(215, 6),
            Pair(9, 14),
            Pair(8, 15),
            Pair(112, 11),
            Pair(213, 4),
            Pair(191, 17),
            Pair(151, 19),
        )
        // SurvX seven-parameter mode -> SurvStar seven-parameter mode
        val projectTypeMapSwapModeSevenParams : Map<Int, Int> = mapOf(
            Pair(0, 2),
            Pair(1, 3),
            Pair(2, 0),
            Pair(3, 0),
            Pair(4, 1),
        )
        // This table is used only for LeaveOriginal, and the one above for every other mode.
        // Source codes 0 and 2 come out swapped between them: 0 gives 2 under swap and 0 here, and
        // 2 gives 0 under swap and 2 here.
        val projectTypeMapLeaveOriginalSevenParams : Map<Int, Int> = mapOf(
            Pair(0, 0),
            Pair(1, 3),
            Pair(2, 2),
            Pair(3, 0),
            Pair(4, 1),
        )
        // Every use flag in this method is true only when the source value equals 1, so 0, 2 or
        // any other value turns the group off.
        val correctParamResult = CorrectParam(
            formatNumber(coordinateSystem.correctParameter.dh),
            formatNumber(coordinateSystem.correctParameter.dx),
            formatNumber(coordinateSystem.correctParameter.dy),
            coordinateSystem.correctParameter.use == 1,
        )
        // The third argument is always empty; only the axis, the derived minor axis, the
        // reciprocal flattening and the name come from the source.
        val ellipsoidResult = Ellipsoid(
            formatNumber(coordinateSystem.ellipsoidParameter.axis),
            // semi-minor axis: b = a - a / (1 / f)
            coordinateSystem.ellipsoidParameter.axis
                .toBigDecimal()
                .let { a ->
                    val rough = coordinateSystem.ellipsoidParameter.reciprocalOfFlatRate.toBigDecimal()
                    // The quotient is rounded to 16 significant digits. A reciprocal flattening of
                    // zero makes divide throw ArithmeticException. Example: a = 1000 and 1/f = 4
                    // give 1000 - 250 = 750.
                    val result = a - a.divide(rough, MathContext.DECIMAL64)
                    result
                }
                .setScale(15, RoundingMode.HALF_EVEN).let { numD ->
                    val numS = if (numD.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else numD.stripTrailingZeros()
                    // After scaling to 15 places, trailing zeros are stripped, so
                    // 750.000000000000000 prints as "750". A zero result is forced to scale 0 so
                    // it prints as "0".
                    numS.toPlainString()
                },
            "",
            formatNumber(coordinateSystem.ellipsoidParameter.reciprocalOfFlatRate),
            coordinateSystem.ellipsoidParameter.name,
        )
        val fitParamResult = FitParam(
            formatNumber(coordinateSystem.heightFittingParameter.a0),
            formatNumber(coordinateSystem.heightFittingParameter.a1),
            formatNumber(coordinateSystem.heightFittingParameter.a2),
            formatNumber(coordinateSystem.heightFittingParameter.a3),
            formatNumber(coordinateSystem.heightFittingParameter.a4),
            formatNumber(coordinateSystem.heightFittingParameter.a5),
            coordinateSystem.heightFittingParameter.use == 1,
            formatNumber(coordinateSystem.heightFittingParameter.x0),
            formatNumber(coordinateSystem.heightFittingParameter.y0),
        )
        // Only ca goes through formatAngle; the shift, scale and origin values use plain number
        // formatting.
        val fourParamResult = FourParam(
            formatAngle(coordinateSystem.fourParameter.ca),
            formatNumber(coordinateSystem.fourParameter.cx),
            formatNumber(coordinateSystem.fourParameter.cy),
            formatNumber(coordinateSystem.fourParameter.ck),
            coordinateSystem.fourParameter.use == 1,
            formatNumber(coordinateSystem.fourParameter.orgx),
            formatNumber(coordinateSystem.fourParameter.orgy),
        )
        // Geoid and PlaneGrid take only their defaults; nothing from the SurvX data reaches them.
        val geoidResult = Geoid()
        val planeGridResult = PlaneGrid()
        // The positional slots not filled from the source get the literal "0.0". ty is passed
        // before tx. projectTypeMap sends both 222 and 151 to 19, so those two source types cannot
        // be told apart after conversion.
        val projectParametersResult = Projection(
            "0.0", "0.0", formatNumber(coordinateSystem.projectParameter.ty),
            formatNumber(coordinateSystem.projectParameter.tx), "0.0",
            coordinateSystem.projectParameter.tk, formatAngle(coordinateSystem.projectParameter.referenceLatitude),
            "0.0", "0.0", formatAngle(coordinateSystem.projectParameter.centralMeridian),
            "0.0", "0.0", formatNumber(coordinateSystem.projectParameter.projectionHeight),
            projectTypeMap.getValue(coordinateSystem.projectParameter.type)
        )
        // Translations, rotations and scale are each formatted first and then passed through
        // applySevenParamMode with the same mode. Three string slots are fixed at "0.0" and one
        // integer slot at 0.
        val sevenParamResult = SevenParam(
            applySevenParamMode(formatNumber(coordinateSystem.sevenParameter.dx), modeSevenParams),
            applySevenParamMode(formatNumber(coordinateSystem.sevenParameter.dy), modeSevenParams),
            applySevenParamMode(formatNumber(coordinateSystem.sevenParameter.dz), modeSevenParams),
            applySevenParamMode(formatRotation(coordinateSystem.sevenParameter.rx), modeSevenParams),
            applySevenParamMode(formatRotation(coordinateSystem.sevenParameter.ry), modeSevenParams),
            applySevenParamMode(formatRotation(coordinateSystem.sevenParameter.rz), modeSevenParams),
            "0.0",
            "0.0",
            "0.0",
            applySevenParamMode(formatScale(coordinateSystem.sevenParameter.k), modeSevenParams),
            (if (modeSevenParams == SevenParamMode.LeaveOriginal) projectTypeMapLeaveOriginalSevenParams
            else projectTypeMapSwapModeSevenParams).getValue(coordinateSystem.sevenParameter.mode),
            0,
            coordinateSystem.sevenParameter.use == 1,
        )
        // The third slot is always the literal "2". orgy is passed before orgx, which is the
        // reverse of the FourParam order above.
        val verBalanParmResult = VerBalanParm(
            formatNumber(coordinateSystem.verticalParameter.eastSlope),
            formatNumber(coordinateSystem.verticalParameter.dh),
            "2",
            formatNumber(coordinateSystem.verticalParameter.northSlope),
            formatNumber(coordinateSystem.verticalParameter.orgy),
            formatNumber(coordinateSystem.verticalParameter.orgx),
            coordinateSystem.verticalParameter.use == 1,
        )
        // Apart from fileName and the built groups, every argument is a fixed literal, including a
        // device storage path for workPath.
        return CoordinateReferenceSystem(
            "0",
            fileName,
            correctParamResult,
            "",
            "",
            ellipsoidResult,
            "3",
            fitParamResult,
            fourParamResult,
            "",
            geoidResult,
            planeGridResult,
            projectParametersResult,
            sevenParamResult,
            verBalanParmResult,
            workPath = "/storage/emulated/0/Android/data/com.southgnss.survx/cache/sthlib/projections/grids",
        )
    }
}
