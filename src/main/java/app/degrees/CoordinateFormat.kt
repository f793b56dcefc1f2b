package app.degrees

/** The DD/DMS formats under the name ActionClickListener uses. */
typealias CoordinateFormat = formats.CoordinateFormat
