package app.map

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.util.MapTileIndex

/**
 * Tile sources the map can switch to besides osmdroid's own (Mapnik, OpenTopo).
 */
object TileSources {

    /** ESRI World Imagery (satellite); its URLs are zoom/y/x. */
    @JvmField
    val ESRI: OnlineTileSourceBase = object : OnlineTileSourceBase(
        "ESRI World Imagery", 0, 19, 256, "",
        arrayOf("https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/"),
        "© Esri"
    ) {
        // The URL puts the row (y) before the column (x), after the zoom. Zoom runs 0 to 19 with
        // 256 px tiles.
        override fun getTileURLString(pMapTileIndex: Long): String =
            baseUrl + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getY(pMapTileIndex) + "/" +
                MapTileIndex.getX(pMapTileIndex)
    }
}
