/*
 * Loads every user point saved in the repository source's SharedPreferences, where each key holds
 * one point as a JSON string. Jackson turns each value into a UserPointDataStorage. Each one is
 * then mapped into a domain UserPoint with an osmdroid coordinate and a PointIcon.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.UserPointRepositoryImpl
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.domain.repositories.UserPointRepository
import com.cytaza.rtknet2.data.storage.models.UserPointDataStorage
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import com.fasterxml.jackson.databind.ObjectMapper

class GetUserPointsUseCase(private val userPointRepo: UserPointRepository) {

    fun execute(): List<UserPoint> {
        val source = (userPointRepo as UserPointRepositoryImpl).source
        val mapper: ObjectMapper = ObjectMapper()
        val userPoints = mutableListOf<UserPointDataStorage>()
        val prefs = source.prefs
        // Every key in this preferences file is read as a point. A non-String value makes
        // getString throw, and invalid JSON makes readValue throw. Neither is caught, so one bad
        // entry fails the whole load.
        prefs.all.keys.forEach { key ->
            val serializedPoint = prefs.getString(key, null)
            if (serializedPoint != null) {
                val point = mapper.readValue(serializedPoint, UserPointDataStorage::class.java)
                userPoints.add(point)
            }
        }
        return userPoints.map { point ->
            val name = point.name
            val notes = point.notes
            val coordinates = Coordinates(point.lat, point.long)
            // Map the stored icon to the domain icon by its position
            val icon = when (point.icon.ordinal) {
                0 -> PointIcon.Bookmark
                1 -> PointIcon.Pin
                2 -> PointIcon.Star
                3 -> PointIcon.Heart
                4 -> PointIcon.Flag
                else -> throw NoWhenBranchMatchedException()
            }
            UserPoint(name, notes, coordinates, icon)
        }
    }
}
