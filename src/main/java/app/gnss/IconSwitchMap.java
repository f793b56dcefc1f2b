/*
 * Builds a table when the class is first loaded that maps a stored icon's ordinal to a case number
 * from 1 to 5, for switching on it. Each assignment sits in its own try. A NoSuchFieldError for a
 * missing enum constant therefore leaves that slot at 0, meaning no case, instead of failing class
 * initialisation.
 */
package app.gnss;

import app.geodata.MapIcon;

import com.cytaza.rtknet2.domain.models.PointIcon;

public abstract class IconSwitchMap {
    public static final int[] $SwitchMap$app$geodata$StoredPointIcon;

    static {
        // Indexed by the stored icon's (MapIcon) ordinal; this is the table published below.
        int[] storedIcons = new int[MapIcon.values().length];
        try {
            // Slot 0 gets case 1 and slot 4 gets case 2, so the case numbers do not follow ordinal
            // order.
            storedIcons[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MapIcon icon = MapIcon.Bookmark;
            storedIcons[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MapIcon icon = MapIcon.Bookmark;
            storedIcons[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MapIcon icon = MapIcon.Bookmark;
            storedIcons[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MapIcon icon = MapIcon.Bookmark;
            storedIcons[3] = 5;
        } catch (NoSuchFieldError e) {}
        // This table is filled the same way, but keyed by PointIcon ordinals.
        int[] pointIcons = new int[PointIcon.values().length];
        try {
            pointIcons[PointIcon.Bookmark.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pointIcons[PointIcon.Flag.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pointIcons[PointIcon.Pin.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            pointIcons[PointIcon.Star.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            pointIcons[PointIcon.Heart.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // Only the stored icon table is published; pointIcons is dropped once the initialiser ends.
        $SwitchMap$app$geodata$StoredPointIcon = storedIcons;
    }
}
