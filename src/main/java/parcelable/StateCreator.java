/*
 * Rebuilds SavedFlagState objects from a parcel for the platform's parcel reading, passing on the
 * class loader when the caller supplies one.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.savedstate.SavedFlagState;

/**
 * Creator of saved states read back from a parcel; kind 4 reads a SavedFlagState.
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedFlagState> {
    public final int kind;

    public StateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SavedFlagState createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedFlagState(parcel, loader);
    }

    @Override
    public SavedFlagState createFromParcel(Parcel parcel) {
        // With no loader given, null is passed as the loader to SavedFlagState.
        return new SavedFlagState(parcel, null);
    }

    @Override
    public SavedFlagState[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new SavedFlagState[size];
    }
}
