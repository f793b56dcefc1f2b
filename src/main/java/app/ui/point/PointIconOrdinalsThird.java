/*
 * Lookup table from PointIcon ordinal to case number, in the same order as PointIconOrdinals: Pin
 * 1, Bookmark 2, Star 3, Heart 4, Flag 5. The array has one slot per PointIcon constant, and
 * unlisted or missing constants read 0.
 */
package app.ui.point;

import com.cytaza.rtknet2.domain.models.PointIcon;

public abstract class PointIconOrdinalsThird {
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
