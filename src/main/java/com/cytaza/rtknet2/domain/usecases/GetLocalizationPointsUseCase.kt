/*
 * Turns the text of an imported points file into map pins. execute picks a parser by the first
 * character and asks the repository for CoT or localization points. It maps each point to a
 * UserPoint with a Pin icon, its lat/lon as coordinates and its local coordinates as a
 * north/east/height description. Any parsing failure yields an empty list.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.domain.models.CotPoint
import com.cytaza.rtknet2.domain.models.LocPoint
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.domain.repositories.LocalizationRepository
import org.osmdroid.util.GeoPoint as Coordinates

class GetLocalizationPointsUseCase(private val repo: LocalizationRepository) {

    /**
     * Every name ends with the current time in milliseconds, which is read separately for each
     * point.
     */
    private fun cotToUserPoint(points: List<CotPoint>): List<UserPoint> {
        return points.map {
            UserPoint(
                name = "${it.id} ${it.description} ${System.currentTimeMillis()}",
                coordinates = Coordinates(it.lat, it.lon),
                description = "Север: ${it.x}, Восток: ${it.y}, Высота: ${it.z}",
                icon = PointIcon.Pin
            )
        }
    }

    /**
     * Unlike CoT points, the time stamp appears only in place of a blank description, and
     * north/east/height come from the local fields.
     */
    private fun locToUserPoint(points: List<LocPoint>): List<UserPoint> {
        return points.map {
            UserPoint(
                name = "${it.id} ${it.description.ifBlank { System.currentTimeMillis() }}",
                coordinates = Coordinates(it.lat, it.lon),
                description = "Север: ${it.localX}, Восток: ${it.localY}, Высота: ${it.localZ}",
                icon = PointIcon.Pin
            )
        }
    }

    /**
     * A leading '<' is the only test, so XML with leading whitespace goes to the CoT parser.
     */
    fun execute(file: String): List<UserPoint> {
        // XML content is treated as a localization file, anything else as CoT points
        return if (file.startsWith("<")) {
            // A malformed XML file imports nothing, as a malformed CoT file does.
            try {
                locToUserPoint(repo.readLocPoints(file))
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        } else {
            try {
                cotToUserPoint(repo.readCotPoints(file))
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }
}
