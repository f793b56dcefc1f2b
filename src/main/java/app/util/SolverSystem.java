package app.util;

/**
 * The linear system the solver rows are updated against.
 */
public interface SolverSystem {
}
