/*
 * Declares suspend calls for the portal's lists, so each is called from a coroutine. No getter
 * here takes an argument except getCrsText.
 */
package com.cytaza.rtknet2.domain.repositories

import com.cytaza.rtknet2.domain.models.Admins
import com.cytaza.rtknet2.domain.models.BaseAlert
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.models.HiveBase

/**
 * The survey portal's lists; null when they could not be had.
 */
interface BaseRepository {
    /**
     * Offices and dealers share the GeodetikaOffices type and one refresh call, which returns no
     * list.
     */
    suspend fun getOffices(): List<GeodetikaOffices>?

    suspend fun getDealers(): List<GeodetikaOffices>?

    suspend fun refreshDealersAndOffices()

    suspend fun getCoordinateSystems(): List<CoordinateSystem>?

    suspend fun getBaseAlerts(): List<BaseAlert>?

    suspend fun getAdmins(): Admins?

    suspend fun getHiveBases(): List<HiveBase>?

    suspend fun getCrsText(crs: String): String?
}
