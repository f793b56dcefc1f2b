/*
 * Fills a static int table, sized by ListFilter's constant count, mapping slots 2, 1 and 3 to 1, 2
 * and 3.
 */
package app.stations;

// ordinal table used by switch statements on Mode
public abstract class ModeSwitchMap {

    public static final int[] $SwitchMap$app$stations$Mode;

    static {
        int[] map = new int[ListFilter.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError leaves only that slot at zero.
        try {
            ListFilter mode = ListFilter.Regular;
            map[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ListFilter mode = ListFilter.Regular;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ListFilter mode = ListFilter.Regular;
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$stations$Mode = map;
    }
}
