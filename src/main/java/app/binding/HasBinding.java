/*
 * A lifecycle owner that also hands out its Binding object.
 */
package app.binding;

import androidx.lifecycle.LifecycleOwner;

import app.core.Binding;

public interface HasBinding extends LifecycleOwner {

    Binding getBinding();
}
