package app.degrees

/** One converted DD/DMS value under the name ActionClickListener builds it with. */
typealias ConvertedCoordinate = formats.CoordinateItem
