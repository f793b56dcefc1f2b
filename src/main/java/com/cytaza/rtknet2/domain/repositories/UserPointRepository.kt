package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.data.storage.models.UserPointDataStorage

/**
 * The user's own points, each stored under a key (the point's name); GetUserPointsUseCase reads
 * the same store directly.
 */
interface UserPointRepository {
    /**
     * removeUserPoint takes the same key that the point was saved under here.
     */
    fun saveUserPoint(key: String, point: UserPointDataStorage)

    fun removeUserPoint(key: String)
}
