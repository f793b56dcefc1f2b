package app.gnss;

import com.cytaza.rtknet2.domain.models.PointIcon;

import com.cytaza.rtknet2.domain.models.PointIcon;

/**
 * Each table entry is wrapped so that a constant missing at run time skips only its own entry
 * instead of failing class initialisation.
 */
public abstract class IconSwitchMap {
    public static final int[] $SwitchMap$app$geodata$StoredPointIcon;

    static {
        // The stored icon table is filled but only the PointIcon table is published.
        int[] storedIcons = new int[PointIcon.values().length];
        try {
            storedIcons[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PointIcon icon = PointIcon.Bookmark;
            storedIcons[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PointIcon icon = PointIcon.Bookmark;
            storedIcons[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PointIcon icon = PointIcon.Bookmark;
            storedIcons[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PointIcon icon = PointIcon.Bookmark;
            storedIcons[3] = 5;
        } catch (NoSuchFieldError e) {}
        // Indexed by PointIcon ordinal. Values 1 to 5 are the case numbers a switch reads, and 0
        // marks a constant with no case.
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
        // Only this table is visible to callers; storedIcons is dropped once the initialiser ends.
        $SwitchMap$app$geodata$StoredPointIcon = pointIcons;
    }
}
