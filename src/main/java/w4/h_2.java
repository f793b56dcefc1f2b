package w4;

/**
 * The binder stub's own view of the app-update callback it dispatches to.
 */
public interface h_2 extends x4.h_2 {
}
