/*
 * Converts a domain UserPoint into the storage record and saves it under a caller-given key.
 * Coordinates split into lat and long, the description becomes notes, and the icon is mapped one
 * to one onto MapIcon.
 */
package com.cytaza.rtknet2.domain.usecases

import com.cytaza.rtknet2.data.storage.models.UserPointDataStorage
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import app.geodata.MapIcon
import com.cytaza.rtknet2.domain.repositories.UserPointRepository

class SaveUserPointUseCase(
    private val userPointRepo: UserPointRepository
) {
    /**
     * The name parameter is only the storage key, while the stored record takes userPoint.name, so
     * the two can differ.
     */
    fun execute(name: String, userPoint: UserPoint) {
        with(userPoint) {
            userPointRepo.saveUserPoint(
                name, UserPointDataStorage(
                    name = this.name,
                    lat = coordinates.latitude,
                    long = coordinates.longitude,
                    icon = when (icon) {
                        // This when has no else branch, so adding a PointIcon value stops
                        // compilation until it is mapped here.
                        PointIcon.Heart -> MapIcon.Heart
                        PointIcon.Star -> MapIcon.Star
                        PointIcon.Flag -> MapIcon.Flag
                        PointIcon.Pin -> MapIcon.Pin
                        PointIcon.Bookmark -> MapIcon.Bookmark
                    },
                    notes = this.description
                )
            )
        }
    }
}
