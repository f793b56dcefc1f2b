/*
 * Groups eighteen text fields describing one base as an immutable data class.
 */
package com.cytaza.rtknet2.domain.models

/**
 * Latitude, longitude and the number fields are Strings, so callers must parse them.
 */
data class UserBases(
    val str: String,
    val identifier: String,
    val identifier2: String,
    val format: String,
    val messageTypes: String,
    val number: String,
    val system: String,
    val network: String,
    val location: String,
    val latitude: String,
    val longitude: String,
    val number2: String,
    val number3: String,
    val nrsType: String,
    val encryption: String,
    val mountPoint: String,
    val authentication: String,
    val bitRate: String
)
