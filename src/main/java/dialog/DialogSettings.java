package dialog;

/**
 * How an in-app message's window is laid out: size limits as weights and pixels, window gravity,
 * flags and size, and whether it has a background, animates and dismisses itself.
 */
public class DialogSettings {
    /**
     * All fields are boxed, so null means unset. Unboxing an unset field throws
     * NullPointerException.
     */
    public Float heightWeight;
    public Float widthWeight;
    public Integer maxHeight;
    public Integer maxWidth;
    public Integer gravity;
    public Integer windowFlags;
    public Integer windowWidth;
    public Integer windowHeight;
    public Boolean backgroundEnabled;
    public Boolean animate;
    public Boolean autoDismiss;
}
