/*
 * Same kind of lookup table as PointIconOrdinals but in a different order: Pin 1, Flag 2, Heart 3,
 * Bookmark 4, Star 5. A slot stays 0 for any constant absent at run time and for any PointIcon not
 * listed.
 */
package app.ui.point;

import com.cytaza.rtknet2.domain.models.PointIcon;

public abstract class PointIconOrdinalsAlt {
    public static final int[] $SwitchMap$com$css101$rtknet2$domain$models$PointIcon;

    static {
        int[] is = new int[PointIcon.values().length];
        try {
            is[PointIcon.Pin.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Flag.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Heart.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Bookmark.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[PointIcon.Star.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$css101$rtknet2$domain$models$PointIcon = is;
    }
}
