package app.geodata

/**
 * Stored form of a user point's icon; Jackson writes it by name, so the names must match
 * PointIcon's and never change.
 */
enum class MapIcon {
    /**
     * Stored by name, so reordering these entries is harmless but renaming one stops old saved
     * values from reading back.
     */
    Bookmark,
    Pin,
    Star,
    Heart,
    Flag
}
