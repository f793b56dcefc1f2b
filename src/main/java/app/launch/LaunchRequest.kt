/*
 * Carries an IntentSender launch request across a Parcel, together with an optional fill-in Intent
 * and two flag ints. writeToParcel sets the field order, and LaunchRequestCreator, published as
 * the CREATOR field that Android looks up, must read in that same order.
 */
package app.launch

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

class LaunchRequest(
    @JvmField val intentSender: IntentSender,
    @JvmField val intent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int,
) : Parcelable {

    override fun describeContents(): Int {
        // No field is a file descriptor, so no special content flags are reported.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // intent may be null, and writeParcelable writes a null marker that readParcelable turns
        // back into null.
        dest.writeParcelable(intent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LaunchRequest> = LaunchRequestCreator()
    }
}

/**
 * Reads a LaunchRequest back in the order writeToParcel wrote it: intentSender, intent (possibly
 * null), flagsMask, flagsValues.
 */
class LaunchRequestCreator : Parcelable.Creator<LaunchRequest> {
    /**
     * The class-loader-only readParcelable overload is deprecated on newer Android releases.
     */
    @Suppress("DEPRECATION")
    override fun createFromParcel(source: Parcel): LaunchRequest = LaunchRequest(
        source.readParcelable(IntentSender::class.java.classLoader)!!,
        source.readParcelable(Intent::class.java.classLoader),
        source.readInt(),
        source.readInt(),
    )

    /**
     * Android calls this when it unparcels arrays of LaunchRequest; every slot starts null.
     */
    override fun newArray(size: Int): Array<LaunchRequest?> = arrayOfNulls(size)
}
