package com.cytaza.rtknet2.domain.models

import java.time.LocalDate

/**
 * A notice about a base station, shown until dateTill (an ISO date, yyyy-MM-dd) has passed;
 * hideIfOnline keeps it hidden while the station is online.
 */
data class BaseAlert(
    val baseName: String,
    val dateTill: String,
    val message: String?,
    val hideIfOnline: Boolean
) {
    /**
     * An alert is still live on its dateTill day. Text not in yyyy-MM-dd makes parse throw.
     */
    val isExpired: Boolean
        get() = LocalDate.parse(dateTill).isBefore(LocalDate.now())
}
