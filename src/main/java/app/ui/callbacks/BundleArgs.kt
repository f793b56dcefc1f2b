package app.ui.callbacks

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.cytaza.rtknet2.domain.models.AlertType
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.models.Satellite
import java.io.Serializable

/**
 * The typed reads (Android 13 and later) of the values the dialogs receive in their arguments,
 * under the keys their callers put them.
 */
object BundleArgs {
    fun satelliteDetails(args: Bundle): Serializable = read(args, "satellite_details", Satellite::class.java)

    fun alertType(args: Bundle): Serializable = read(args, "arg_type", AlertType::class.java)

    /**
     * Any Serializable is accepted here, so only a missing key fails.
     */
    fun genericInfo(args: Bundle): Serializable = read(args, "arg_obj", Serializable::class.java)

    fun baseStation(args: Bundle): Serializable = read(args, "arg_base_station", BaseStations::class.java)

    fun ggs(args: Bundle): Serializable = read(args, "ggs_arg", GGS::class.java)

    /**
     * A missing key, or a value BundleCompat does not return as this class, throws
     * IllegalStateException naming the key.
     */
    private fun <T : Serializable> read(args: Bundle, key: String, type: Class<T>): T =
        checkNotNull(BundleCompat.getSerializable(args, key, type)) { "no $key in the arguments" }
}
