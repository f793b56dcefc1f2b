package coordinatesystems

/** The CRS list view model under the name CoordinateSystemsLoader takes. */
typealias CoordinateSystemsOwner = crs.CrsListViewModel
