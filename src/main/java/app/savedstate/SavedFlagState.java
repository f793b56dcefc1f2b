/*
 * View saved state that carries one boolean flag on top of the superclass state.
 */
package app.savedstate;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.StateCreator;
import androidx.customview.view.AbsSavedState;

public final class SavedFlagState extends AbsSavedState {
    public static final Parcelable.Creator<SavedFlagState> CREATOR = new StateCreator(4);
    public boolean hasFlag;

    public SavedFlagState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Read after the superclass data, matching writeToParcel's order, with 1 meaning true.
        hasFlag = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(hasFlag ? 1 : 0);
    }

    public SavedFlagState(Parcelable parcelable) {
        // hasFlag starts false until the caller sets it.
        super(parcelable);
    }
}
