package app.util;

/**
 * A row of the solver that a SolverVariable belongs to; the row recomputes itself when the
 * variable or another row it uses changes.
 */
public interface SolverRow {
    void updateFromVariable(SolverSystem system, SolverVariable variable, boolean removeFromDefinition);

    void updateFromRow(SolverSystem system, SolverRow row, boolean removeFromDefinition);
}
