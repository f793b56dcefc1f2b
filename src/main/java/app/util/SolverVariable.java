/*
 * Variable record for a row-based solver: it keeps a growable list of the SolverRow objects it
 * appears in, a value, flags and counters, and it orders itself by priority. Rows are attached
 * with addRow and detached one by one with removeRow. updateFromSystem and removeFromRow detach
 * all rows at once, after first letting each row update itself, and reset returns the record to
 * its defaults.
 */
package app.util;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public float constant;
    public boolean inUse;
    public final float[] values = new float[9];
    public final float[] tmpValues = new float[9];
    public SolverRow[] rows = new SolverRow[16];
    public int rowCount = 0;
    public int usageCount = 0;
    public int priority = -1;
    public int index = -1;
    public int sourceType;
    public int kind = 0;
    public boolean inPool = false;

    // Adds the row unless it is already present, growing the array when full.
    public void addRow(SolverRow row) {
        // Rows are compared by identity, so the same row is stored only once; adding a 17th
        // distinct row doubles the array from 16 to 32 slots.
        int i = 0;
        while (true) {
            int count = this.rowCount;
            if (i >= count) {
                SolverRow[] currentRows = this.rows;
                if (count >= currentRows.length) {
                    this.rows = Arrays.copyOf(currentRows, currentRows.length * 2);
                }
                SolverRow[] targetRows = this.rows;
                int last = this.rowCount;
                targetRows[last] = row;
                this.rowCount = last + 1;
                return;
            }
            if (this.rows[i] == row) {
                return;
            } else {
                i++;
            }
        }
    }


    public void removeRow(SolverRow row) {
        int count = this.rowCount;
        int i = 0;
        while (i < count) {
            if (this.rows[i] == row) {
                // Later rows shift one slot left, so the remaining rows keep their insertion
                // order.
                while (i < count - 1) {
                    SolverRow[] currentRows = this.rows;
                    currentRows[i] = currentRows[i + 1];
                    i++;
                }
                this.rowCount--;
                return;
            }
            i++;
        }
    }

    public SolverVariable(int sourceType) {
        this.sourceType = sourceType;
    }

    public void reset() {
        // Only tmpValues is zeroed in reset; values keeps its contents.
        this.sourceType = 5;
        this.kind = 0;
        this.priority = -1;
        this.index = -1;
        this.constant = 0.0f;
        this.inPool = false;
        for (int i = 0; i < this.rowCount; i++) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.inUse = false;
        Arrays.fill(this.tmpValues, 0.0f);
    }

    public String toString() {
        return "" + this.priority;
    }

    @Override
    public int compareTo(Object other) {
        SolverVariable solverVariable = (SolverVariable) other;
        // Subtracting priorities sorts variables in ascending order; priority 2 against 5 gives
        // -3, so the first sorts earlier.
        return this.priority - solverVariable.priority;
    }

    public void updateFromSystem(SolverSystem system, float value) {
        this.constant = value;
        this.inPool = true;
        int count = this.rowCount;
        this.index = -1;
        for (int i = 0; i < count; i++) {
            // Each row is told about this variable before the list is emptied, so the rows updated
            // here are no longer linked from this variable.
            this.rows[i].updateFromVariable(system, this, false);
        }
        this.rowCount = 0;
    }

    public void removeFromRow(SolverSystem system, SolverRow row) {
        int count = this.rowCount;
        for (int i = 0; i < count; i++) {
            this.rows[i].updateFromRow(system, row, false);
        }
        this.rowCount = 0;
    }
}
