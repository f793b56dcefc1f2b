/*
 * A single zero-argument function object whose body is picked by caseId, with the three untyped
 * fields as that body's inputs. Seven branches build a view model for a particular fragment: each
 * reads a ViewModelStore from the fragment inside second, treats first as the fragment itself, and
 * passes the view-model class, store, extras, scope and third to K8.d_2.t. Case 4 resolves the
 * Java generic supertype matching a Kotlin supertype. Cases 0 and 6 combine the three values
 * through other calls. Nothing is cached, so every invoke re-runs its branch from the stored
 * values.
 */
package app.di.factory

import N6.A0_2
import N6.z_2

import androidx.lifecycle.ViewModelStore as P_2

import c0.d
import c0.e

import com.cytaza.rtknet2.generic_info.ui.GenericInfoDialogFragment
import com.cytaza.rtknet2.presentation.ui.details.DetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import com.cytaza.rtknet2.presentation.ui.notification.NotificationDetailsFragment
import com.cytaza.rtknet2.satellite_map.ui.details.SatDetailsDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment
import com.cytaza.rtknet2.ui.AlertDialogFragment

import app.alert.AlertViewModel
import argsholder.FragmentArgsHolder
import app.basestation.details.BaseDetailsViewModel
import app.database.DispatchSupplier
import fragmentholder.FragmentHolder
import genericinfo.ConfigViewModel
import app.ggs.list.GgsNameViewModel
import notification.NotificationDetailsViewModel
import notification.NotificationParams
import app.ui.callbacks.SatDetailsViewModel
import app.satellite.ui.SatelliteLoader

import G7.r_2
import g7.y_2

import java.io.ByteArrayInputStream
import java.lang.reflect.Type

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Shared zero-argument lambda; [caseId] selects which body runs. */
class DiFactoryLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Each branch casts first, second and third to the types it expects, so pairing a caseId with
     * values of other types fails with ClassCastException only when invoked.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            // Case 0 reaches the registry through a chain of fields on third, then passes the byte
            // stream from second and that registry to first's b.
            val registry: ExtensionRegistryLite = (third as r_2).b.a.p
            val stream = second as ByteArrayInputStream
            (first as s7.b_2).b(stream, registry)
        }
        1 -> {
            // Case 1 casts both the holder's fragment and first to SatDetailsDialogFragment, then
            // passes third last as a DispatchSupplier.
            val store: P_2 = ((second as FragmentHolder).fragment as SatDetailsDialogFragment).e()
            val fragment: c0.t_2 = first as SatDetailsDialogFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(SatDetailsViewModel::class, store, extras, scope, third as DispatchSupplier)
        }
        2 -> {
            // Case 2 follows case 1's steps for SatelliteMapFragment and SatelliteLoader.
            val store: P_2 = ((second as FragmentHolder).fragment as SatelliteMapFragment).e()
            val fragment: c0.t_2 = first as SatelliteMapFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(SatelliteLoader::class, store, extras, scope, third as DispatchSupplier)
        }
        3 -> {
            // Case 3 follows the same steps for AlertDialogFragment and AlertViewModel.
            val store: P_2 = ((second as FragmentHolder).fragment as AlertDialogFragment).e()
            val fragment: c0.t_2 = first as AlertDialogFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(AlertViewModel::class, store, extras, scope, third as DispatchSupplier)
        }
        4 -> {
            // Finds the Java generic supertype that matches the supertype's class
            val supertype: ClassifierDescriptor = (first as KotlinType).constructor.declarationDescriptor!!
            // Only a class descriptor can go on to the Java class lookup, so any other classifier
            // stops here with an error.
            if (supertype !is ClassDescriptor) {
                throw KotlinReflectionInternalError("Supertype not a class: $supertype")
            }
            val superJavaClass: Class<*>? = A0_2.j(supertype)
            val owner = second as N6.w_2
            // A null Java class for the supertype ends the lookup with an error naming owner.
            if (superJavaClass == null) {
                throw KotlinReflectionInternalError("Unsupported superclass of $owner: $supertype")
            }
            val classHolder = third as z_2
            // When the supertype is the direct superclass, genericSuperclass keeps its type
            // arguments, so a Foo<String> parent yields Foo<String> rather than raw Foo.
            val isSuperclass = classHolder.r.superclass == superJavaClass
            val jClass: Class<*> = classHolder.r
            val genericSuperclass: Type = if (isSuperclass) {
                jClass.genericSuperclass
            } else {
                val interfaces = jClass.interfaces
                // The index found among interfaces is reused on genericInterfaces, since Java
                // lists both in declaration order; a match at 1 in [Runnable, Comparable] returns
                // entry 1, such as Comparable<Owner>.
                val index = s6.h_2.H(superJavaClass, interfaces)
                if (index < 0) {
                    throw KotlinReflectionInternalError("No superclass of $owner in Java reflection for $supertype")
                }
                jClass.genericInterfaces[index]
            }
            genericSuperclass
        }
        5 -> {
            // Case 5 follows the same steps for GenericInfoDialogFragment and ConfigViewModel.
            val store: P_2 = ((second as FragmentHolder).fragment as GenericInfoDialogFragment).e()
            val fragment: c0.t_2 = first as GenericInfoDialogFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(ConfigViewModel::class, store, extras, scope, third as DispatchSupplier)
        }
        6 -> {
            val owner = first as y_2
            // Case 6 takes the StorageManager from owner's chain and passes it to H7.h_2 with a
            // g7.w_2 built from owner, second and third.
            val storage: StorageManager = (owner.b.e as f7.a_2).a
            val compute = g7.w_2(owner, second as Z6.u_2, third as e7.g)
            H7.h_2(storage, compute)
        }
        7 -> {
            // Cases 7, 8 and else read the fragment from a FragmentArgsHolder instead of a
            // FragmentHolder.
            val store: P_2 = ((second as FragmentArgsHolder).fragment as DetailsDialogFragment).e()
            val fragment: c0.t_2 = first as DetailsDialogFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(BaseDetailsViewModel::class, store, extras, scope, third as DispatchSupplier)
        }
        8 -> {
            val store: P_2 = ((second as FragmentArgsHolder).fragment as GGSDialogFragment).e()
            val fragment: c0.t_2 = first as GGSDialogFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(GgsNameViewModel::class, store, extras, scope, third as DispatchSupplier)
        }
        else -> {
            // Any caseId outside 0 to 8, negatives included, lands here, and third must be
            // NotificationParams rather than a DispatchSupplier.
            val store: P_2 = ((second as FragmentArgsHolder).fragment as NotificationDetailsFragment).e()
            val fragment: c0.t_2 = first as NotificationDetailsFragment
            val extras: g0.b_2 = fragment.d()
            val scope: y8.a_2 = K8.d_2.j(fragment)
            K8.d_2.t(NotificationDetailsViewModel::class, store, extras, scope, third as NotificationParams)
        }
    }
}
