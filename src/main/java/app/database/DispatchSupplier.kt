/*
 * Runs one of several actions chosen by the integer code component1, after casting component0 to
 * the type that action expects. Fragment branches read a value from the fragment's arguments and
 * wrap it in Koin parameters. The other branches build a DAO around a Room database
 * implementation, return the object as is, report an activity fully drawn, make an iterator or
 * open a database. A mismatched object and code throws ClassCastException.
 */
package app.database

import androidx.fragment.app.Fragment
import android.os.Build
import androidx.activity.ComponentActivity as BaseActivity
import androidx.sqlite.SQLiteDriver as SupportSQLiteOpener
import kotlin.jvm.functions.Function0 as Supplier
import app.ggs.ui.DealersDao
import app.ggs.ui.GeoDatabaseDao
import app.ggs.ui.GgsDao
import app.ggs.ui.NewsDao
import org.koin.core.parameter.parametersOf
import app.ui.callbacks.BundleArgs
import com.cytaza.rtknet2.data.storage.room.BaseStationDatabase_Impl
import com.cytaza.rtknet2.data.storage.room.DealersDatabase_Impl
import com.cytaza.rtknet2.data.storage.room.GgsDatabase_Impl
import com.cytaza.rtknet2.data.storage.room.NewsDatabase_Impl
import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.details.SatDetailsDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment
import com.cytaza.rtknet2.ui.AlertDialogFragment
import java.io.Serializable

class DispatchSupplier(@JvmField val component0: Any, @JvmField val component1: Int) : Supplier<Any?> {
    /**
     * Any code not listed, including 0 or a negative value, falls to the else branch, which needs
     * an androidx SQLiteDriver and opens an in-memory database with it.
     */
    override fun invoke(): Any? = when (component1) {
        1 -> {
            val fragment = component0 as SatDetailsDialogFragment
            // Before API 33 the value is read with the deprecated getSerializable under its key;
            // casting a missing entry to the non-null Serializable throws.
            @Suppress("DEPRECATION")
            val details = if (Build.VERSION.SDK_INT >= 33) BundleArgs.satelliteDetails(
                fragment.requireArgs()
            ) else fragment.requireArgs().getSerializable("satellite_details") as Serializable
            // The single argument goes to Koin as the view model's parameters, the same shape every
            // fragment-argument branch returns.
            parametersOf(details)
        }

        // Latitude comes before longitude, so the receiving definition must read them in that
        // order. A missing key gives 0.0 from getDouble.
        2 -> {
            val fragment = component0 as SatelliteMapFragment
            parametersOf(
                fragment.requireArgs().getDouble("arg_lat"),
                fragment.requireArgs().getDouble("arg_lon"),
            )
        }

        // Each DAO wraps the Room-generated implementation of its own database.
        3 -> GeoDatabaseDao(component0 as BaseStationDatabase_Impl)
        4 -> DealersDao(component0 as DealersDatabase_Impl)
        5 -> GgsDao(component0 as GgsDatabase_Impl)
        6 -> NewsDao(component0 as NewsDatabase_Impl)
        7 -> {
            val fragment = component0 as AlertDialogFragment
            @Suppress("DEPRECATION")
            val details = if (Build.VERSION.SDK_INT >= 33) BundleArgs.alertType(
                fragment.requireArgs()
            ) else fragment.requireArgs().getSerializable("arg_type") as Serializable
            parametersOf(details)
        }

        // Hands back the object itself, with no cast.
        8 -> component0

        9 -> {
            val fragment = component0 as GenericInfoDialogFragment
            @Suppress("DEPRECATION")
            val details = if (Build.VERSION.SDK_INT >= 33) BundleArgs.genericInfo(
                fragment.requireArgs()
            ) else fragment.requireArgs().getSerializable("arg_obj") as Serializable
            parametersOf(details)
        }

        // Yields null, so the caller gets no value from this code.
        10 -> {
            (component0 as BaseActivity).reportFullyDrawn()
            null
        }

        11 -> {
            val fragment = component0 as DetailsDialogFragment
            @Suppress("DEPRECATION")
            val details = if (Build.VERSION.SDK_INT >= 33) BundleArgs.baseStation(
                fragment.requireArgs()
            ) else fragment.requireArgs().getSerializable("arg_base_station") as Serializable
            parametersOf(details)
        }

        12 -> {
            val fragment = component0 as GGSDialogFragment
            @Suppress("DEPRECATION")
            val details = if (Build.VERSION.SDK_INT >= 33) BundleArgs.ggs(
                fragment.requireArgs()
            ) else fragment.requireArgs().getSerializable("ggs_arg") as Serializable
            parametersOf(details)
        }

        // Codes 13 and 14 need an array or a mutable list, and the iterator starts at the first
        // element.
        13 -> (component0 as Array<Any?>).iterator()
        14 -> (component0 as MutableList<Any?>).iterator()
        else -> (component0 as SupportSQLiteOpener).open(":memory:")
    }
}

/**
 * requireArguments throws IllegalStateException when the fragment has no arguments bundle.
 */
private fun Fragment.requireArgs() = requireArguments()
