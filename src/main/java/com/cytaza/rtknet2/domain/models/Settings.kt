/*
 * Holds the app's display, map, search-history and admin-view preferences as one mutable value,
 * and every property has a default so that Settings() yields a complete starting state.
 */
package com.cytaza.rtknet2.domain.models

/**
 * Equality, hashCode and copy cover all constructor properties, so changing any var changes its
 * equality result. The language, login and both history lists start as null rather than empty, and
 * radiusMultiplier starts at 1.0f.
 */
data class Settings(
    var admin: Boolean = false,
    var haptic: Boolean = true,
    var screenRotation: Boolean = true,
    var darkMode: Boolean = false,
    var defaultTheme: Boolean = true,
    var language: String? = null,
    var showCoverage: Boolean = true,
    var groupBases: Boolean = true,
    var showGeodetikaOffices: Boolean = false,
    var showGeodetikaDealers: Boolean = false,
    var adminShowFrogs: Boolean = false,
    var adminShowOffline: Boolean = false,
    var adminShowLoginCheck: Boolean = false,
    var login: String? = null,
    var adminSearchedLogins: List<String>? = null,
    var searchedAddresses: List<String>? = null,
    var orientationLocked: Boolean = false,
    var showLocalTime: Boolean = false,
    var showWeather: Boolean = true,
    var tileSource: String = "tile_source_mapnik",
    var isBaseDetailsExpanded: Boolean = false,
    var isScreenLocked: Boolean = false,
    var radiusMultiplier: Float = 1.0f,
)
