package app.binding;

import androidx.lifecycle.s_2;

import app.core.Binding;

public interface HasBinding extends s_2 {

    /**
     * Supplies the binding this owner exposes.
     */
    Binding getBinding();
}
