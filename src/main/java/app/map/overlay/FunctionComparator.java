/*
 * Comparator that hands each comparison to a two-argument function and uses its numeric result as
 * the ordering.
 */
package app.map.overlay;

import app.di.ViewModelDefinitions2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final ViewModelDefinitions2 function;

    @Override
    public final int compare(Object obj, Object obj2) {
        // A non-Number result fails the cast; intValue truncates fractional results.
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }

    public FunctionComparator(ViewModelDefinitions2 viewModelDefinitions2) {
        this.function = viewModelDefinitions2;
    }
}
