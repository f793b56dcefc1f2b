package L3;

/**
 * The measurement library's internal flag table, as the copied TaskRunnable names four flags.
 */
public class G_2 {
    /**
     * Shared mutable statics, so setting b on one flag affects every reader.
     */
    public static F_2 T0 = new F_2();
    public static F_2 E = new F_2();
    public static F_2 v0 = new F_2();
    public static F_2 D = new F_2();
}
