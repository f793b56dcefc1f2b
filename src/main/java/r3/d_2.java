package r3;

/**
 * A feature descriptor of the Play services API the binder copies describe.
 */
public class d_2 {
}
