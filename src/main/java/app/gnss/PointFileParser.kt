/*
 * Reads two kinds of point files into domain points. readCotPoints parses comma-separated lines
 * and skips any line that does not fit the expected shape. readLocPoints parses an XML table in
 * which each record carries named values.
 */
package app.gnss

import com.cytaza.rtknet2.domain.repositories.LocalizationRepository
import com.cytaza.rtknet2.domain.models.CotPoint
import com.cytaza.rtknet2.domain.models.LocPoint
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.dataformat.xml.XmlMapper

class PointFileParser : LocalizationRepository {

    /**
     * Each line needs exactly twelve fields: an id, eight numbers, two Y/N flags and a
     * description. Headers, blank lines and descriptions containing commas produce a different
     * field count, so those lines are dropped rather than failing the whole file. Any flag other
     * than "Y" reads as false.
     */
    override fun readCotPoints(file: String): List<CotPoint> {
        return try {
            file.lines()
                .mapNotNull { line ->
                    val parts = line.split(",")

                    if (parts.size != 12 || parts.subList(1, 9).any { it.toDoubleOrNull() == null }) {
                        null
                    } else {
                        CotPoint(
                            id = parts[0],
                            x = parts[1].toDouble(),
                            y = parts[2].toDouble(),
                            z = parts[3].toDouble(),
                            lat = parts[4].toDouble(),
                            lon = parts[5].toDouble(),
                            elevation = parts[6].toDouble(),
                            hrms = parts[7].toDouble(),
                            vrms = parts[8].toDouble(),
                            useHorizontal = parts[9] == "Y",
                            useVertical = parts[10] == "Y",
                            description = parts[11],
                        )
                    }
                }
        } catch (err: Exception) {
            err.printStackTrace()
            emptyList()
        }
    }

    /**
     * Each record's id comes from its "id" child, and its fields come from "value" children that
     * pair a name with a value. A parse error in readTree happens outside the try, so it reaches
     * the caller. An error while walking records keeps the points added so far.
     */
    override fun readLocPoints(file: String): ArrayList<LocPoint> {
        val xamlMapper = XmlMapper().apply {
            configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        }

        val xmlTree = xamlMapper.readTree(file)
        val locPoints = ArrayList<LocPoint>()

        // path never returns null, so a document without this nesting yields a missing node, which
        // iterates as empty and gives an empty list.
        val records = xmlTree.path("table").path("record").path("record")
        // One point is read as an object, not as a list of one: iterating it would walk its fields.
        val recordList = if (records.isObject) listOf(records) else records

        try {
            for (record in recordList) {
                val id = record.path("id").asText()

                val valuesMap = mutableMapOf<String, String>()
                val valueNodes = record.path("value")

                for (valueNode in valueNodes) {
                    val name = valueNode.path("name").asText()
                    val value = valueNode.path("value").asText()
                    // If a name appears twice, the later value replaces the earlier one.
                    valuesMap[name] = value
                }

                // A missing or non-numeric value becomes 0.0, and a flag counts only when it is
                // exactly "Yes", so incomplete records still produce a point.
                locPoints.add(
                    LocPoint(
                        id = id,
                        lat = valuesMap["Lat"]?.toDoubleOrNull() ?: 0.0,
                        lon = valuesMap["Lon"]?.toDoubleOrNull() ?: 0.0,
                        ellipsoidElv = valuesMap["Ellipsoid_Elv"]?.toDoubleOrNull() ?: 0.0,
                        geoidSeparation = valuesMap["Geoid_Separation"]?.toDoubleOrNull() ?: 0.0,
                        localX = valuesMap["Local_X"]?.toDoubleOrNull() ?: 0.0,
                        localY = valuesMap["Local_Y"]?.toDoubleOrNull() ?: 0.0,
                        localZ = valuesMap["Local_Z"]?.toDoubleOrNull() ?: 0.0,
                        hrms = valuesMap["HRMS"]?.toDoubleOrNull() ?: 0.0,
                        vrms = valuesMap["VRMS"]?.toDoubleOrNull() ?: 0.0,
                        useHorizontal = valuesMap["Use_Horizontal"] == "Yes",
                        useVertical = valuesMap["Use_Vertical"] == "Yes",
                        description = valuesMap["Description"] ?: ""
                    )
                )
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }

        return locPoints
    }
}
