/*
 * Converts localization points between an XML LOC document and comma-separated COT lines. execute
 * picks the direction from the input's first character and reads points through the repository. It
 * then maps each field across and writes the other format. Height is the only field whose value
 * changes: COT elevation is ellipsoid height minus geoid separation.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.repositories.LocalizationRepository

import com.cytaza.rtknet2.domain.models.CotPoint
import com.cytaza.rtknet2.domain.models.LocPoint

class ConvertLocUseCase(val localizationRepo: LocalizationRepository) {

    /**
     * Writes one line per point with twelve comma-separated fields in a fixed order, with booleans
     * as Y or N. Lines are joined by newlines with no trailing newline, and an empty list gives an
     * empty string.
     */
    private fun generateCotFile(points: List<CotPoint>): String {
        return points.joinToString("\n") {
            listOf(
                it.id,
                it.x,
                it.y,
                it.z,
                it.lat,
                it.lon,
                it.elevation,
                it.hrms,
                it.vrms,
                if (it.useHorizontal) "Y" else "N",
                if (it.useVertical) "Y" else "N",
                it.description).joinToString(",")
        }
    }

    /** [text] with XML's special characters as entities, for a value between double quotes. */
    private fun xmlEscaped(text: String) = text.replace("&", "&amp;").replace("<", "&lt;")
        .replace(">", "&gt;").replace("\"", "&quot;")

    /**
     * Emits points as numbered records, starting at Point 1, inside the outer Localization Points
     * record, with booleans as Yes or No.
     */
    private fun generateLocFile(points: List<LocPoint>): String {
        val locfileStart = """<?xml version="1.0" encoding="us-ascii" ?>
<carlson_xml version="1.0">
<table>
  <record id="Localization Points">
"""
        return buildString {
            append(locfileStart)
            points.forEachIndexed { index, point ->
                appendLine("    <record id=\"Point ${index + 1}\">")

                appendLine("      <value name=\"Lat\" value=\"${point.lat}\"></value>")
                appendLine("      <value name=\"Lon\" value=\"${point.lon}\"></value>")

                appendLine("      <value name=\"Ellipsoid_Elv\" value=\"${point.ellipsoidElv}\"></value>")
                appendLine("      <value name=\"Geoid_Separation\" value=\"${point.geoidSeparation}\"></value>")

                appendLine("      <value name=\"Local_X\" value=\"${point.localX}\"></value>")
                appendLine("      <value name=\"Local_Y\" value=\"${point.localY}\"></value>")
                appendLine("      <value name=\"Local_Z\" value=\"${point.localZ}\"></value>")

                appendLine("      <value name=\"HRMS\" value=\"${point.hrms}\"></value>")
                appendLine("      <value name=\"VRMS\" value=\"${point.vrms}\"></value>")

                appendLine("      <value name=\"Use_Horizontal\" value=\"${if(point.useHorizontal) "Yes" else "No"}\"></value>")
                appendLine("      <value name=\"Use_Vertical\" value=\"${if(point.useVertical) "Yes" else "No"}\"></value>")

                // The description is escaped, so quotes, ampersands or angle brackets in it stay
                // inside its attribute value.
                appendLine("      <value name=\"Description\" value=\"${xmlEscaped(point.description)}\"></value>")

                appendLine("    </record>")
            }

            // Units is appended after all point records, still inside the outer record. trimIndent
            // leaves these lines as written because the last two have no indent.
            appendLine("""    <value name="Units" value="WGS84, Decimal Degrees, Metric"></value>
  </record>
</table>
</carlson_xml>""".trimIndent())
        }
    }

    fun execute(file: String): String {
        // Input starting with < is read as LOC XML. Anything else, including XML with leading
        // whitespace, is read as COT.
        return if(file.startsWith("<")){
            val locPoints = localizationRepo.readLocPoints(file)

            // For example, ellipsoid height 150.0 with geoid separation 20.0 gives elevation
            // 130.0.
            val cotPoints = locPoints.map {
                CotPoint(
                    id = it.id,
                    x = it.localX,
                    y = it.localY,
                    z = it.localZ,
                    lat = it.lat,
                    lon = it.lon,
                    elevation = it.ellipsoidElv - it.geoidSeparation,
                    hrms = it.hrms,
                    vrms = it.vrms,
                    useHorizontal = it.useHorizontal,
                    useVertical = it.useVertical,
                    description = it.description
                )
            }

            generateCotFile(cotPoints)
        }else{
            val cotPoints = localizationRepo.readCotPoints(file)


            // COT carries no geoid separation, so it is set to 0.0 and the elevation goes into
            // ellipsoidElv unchanged. Converting the 130.0 example back gives ellipsoidElv 130.0,
            // not 150.0.
            val locPoints = cotPoints.map {
                LocPoint(
                    id = it.id,
                    description = it.description,
                    useHorizontal = it.useHorizontal,
                    useVertical = it.useVertical,
                    localX = it.x,
                    localY = it.y,
                    localZ = it.z,
                    lat = it.lat,
                    lon = it.lon,
                    ellipsoidElv = it.elevation,
                    geoidSeparation = 0.0,
                    hrms = it.hrms,
                    vrms = it.vrms,
                )
            }

            generateLocFile(locPoints)
        }
    }
}
