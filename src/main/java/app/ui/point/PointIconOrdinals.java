/*
 * Lookup table from a PointIcon's ordinal to a case number from 1 to 5, in the order Pin,
 * Bookmark, Star, Heart, Flag. Each entry is filled in its own try, so a constant missing at run
 * time leaves its slot at 0.
 */
package app.ui.point;

import com.cytaza.rtknet2.domain.models.PointIcon;

public abstract class PointIconOrdinals {
    public static final int[] $SwitchMap$com$css101$rtknet2$domain$models$PointIcon;

    static {
        int[] is = new int[PointIcon.values().length];
        try {
            is[PointIcon.Pin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Bookmark.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Star.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Heart.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Flag.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$css101$rtknet2$domain$models$PointIcon = is;
    }
}
