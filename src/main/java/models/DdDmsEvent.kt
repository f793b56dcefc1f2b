package models

/** A tapped DD/DMS row (its content is the value) under the name DdDmsDialogAction casts to. */
typealias DdDmsEvent = formats.CoordinateItem
