package app.map

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase
import org.osmdroid.tileprovider.tilesource.TileSourcePolicy
import org.osmdroid.util.MapTileIndex

/**
 * Builds a tile URL from a packed tile key, with the layout chosen by kind.
 */
class TileKeyName : OnlineTileSourceBase {
    // Selects the URL layout and the toString behaviour
    val kind: Int

    constructor(
        name: String, zoomMinLevel: Int, zoomMaxLevel: Int, tileSizePixels: Int,
        imageFilenameEnding: String, baseUrls: Array<String>, policy: TileSourcePolicy,
    ) : super(name, zoomMinLevel, zoomMaxLevel, tileSizePixels, imageFilenameEnding, baseUrls, null, policy) {
        // Constructed with an explicit policy, the kind is always 3.
        kind = 3
    }

    constructor(
        name: String, zoomMinLevel: Int, zoomMaxLevel: Int, tileSizePixels: Int,
        imageFilenameEnding: String, baseUrls: Array<String>, sub: Int,
    ) : super(name, zoomMinLevel, zoomMaxLevel, tileSizePixels, imageFilenameEnding, baseUrls, null, TileSourcePolicy(0, 0)) {
        kind = sub
    }

    override fun getTileURLString(value: Long): String = when (kind) {
        // The top six bits of the key (value shr 58) form the first path segment; kinds 0 and 3
        // also append the file name ending.
        0 -> baseUrl + (value shr 58).toInt() + "/" + MapTileIndex.getX(value) + "/" + MapTileIndex.getY(value) + mImageFilenameEnding
        1 -> baseUrl + (value shr 58).toInt() + "/" + MapTileIndex.getX(value) + "/" + MapTileIndex.getY(value)
        2 -> baseUrl + (value shr 58).toInt() + "/" + MapTileIndex.getX(value) + "/" + MapTileIndex.getY(value)
        else -> baseUrl + (value shr 58).toInt() + "/" + MapTileIndex.getY(value) + "/" + MapTileIndex.getX(value) + mImageFilenameEnding
    }

    /**
     * Kinds 0 and 3 report the name; all others defer to the parent.
     */
    override fun toString(): String = when (kind) {
        0 -> mName
        3 -> mName
        else -> super.toString()
    }
}
