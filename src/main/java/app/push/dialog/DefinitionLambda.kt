/*
 * Packs many zero-argument deferred computations into one class: the constructor stores a kind
 * number and two operands, and invoke picks one branch by that number and casts the operands to
 * the types that branch expects. Eleven branches serve dialogs: each passes a view model class,
 * the fragment's store, fragment.d() and K8.d_2.j(fragment) to K8.d_2.t. Kind 20 looks up a
 * LinkHandler, and the rest work on Kotlin reflection objects such as descriptors, type
 * projections, annotation text and scopes. invoke stores nothing, so each call repeats its
 * branch's work, and an operand of the wrong type fails with ClassCastException at its cast.
 */
package app.push.dialog

import app.adminlogin.AdminLoginViewModel
import app.push.dialog.PushViewModel as PushNotificationsViewModel

import c0.d
import c0.e

import com.cytaza.rtknet2.quaveto.ui.QuavetoDialogFragment
import com.cytaza.rtknet2.geomagnetic.ui.GeomagneticDialogFragment
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment
import com.cytaza.rtknet2.presentation.ui.MainActivity
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesearch.CoordinateSearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsListDialogFragment
import com.cytaza.rtknet2.presentation.ui.coordinatesystems.CrsSelectedDialogFragment
import com.cytaza.rtknet2.presentation.ui.dealerlist.DealerListDialogFragment
import com.cytaza.rtknet2.presentation.ui.epsg.EPSGDialogFragment
import com.cytaza.rtknet2.push_notifications.ui.PushNotificationsDialog

import coordinatesearch.CoordinateSearchViewModel

import crs.CrsListViewModel
import crs.CrsSelectedViewModel
import crs.CrsViewModel

import dealers.DealerViewModel as DealerListViewModel

import epsg.EpsgViewModel as EPSGViewModel

import app.quaveto.ui.GeoidViewModel as QuavetoViewModel

import app.geomagnetic.ForecastViewModel as GeomagneticViewModel

import org.koin.core.qualifier.Qualifier

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import kotlin.reflect.jvm.internal.impl.types.KotlinType

import app.links.LinkHandler

import officedetails.DataViewModel as DetailsOfficeViewModel

/**
 * Zero-argument lambda whose body is chosen by [kind]; [receiver] and [captured]
 * are the values the chosen body works on.
 */
class DefinitionLambda(kind: Int, receiver: Any?, captured: Any?) : Lambda<Any?>(0), () -> Any? {
    /**
     * Selects the branch of invoke; values 0 to 28 have their own branch and any other value goes
     * to the fallback.
     */
    @JvmField
    val kind: Int

    /**
     * First operand; most branches cast it to the object whose members they read, while captured
     * supplies the extra argument.
     */
    @JvmField
    val receiver: Any?

    @JvmField
    val captured: Any?

    public override fun invoke(): Any? {
        // Each branch returns directly, so exactly one branch runs per call and the when needs no
        // result of its own.
        when (this.kind) {
            0 -> {
                // The store comes from the fragment held in the captured object's r field, which
                // must be the same dialog type as receiver, or the cast throws.
                val viewModelStore = ((this.captured as B7.g).r as PushNotificationsDialog).e()
                val fragment = this.receiver as PushNotificationsDialog
                return K8.d_2.t(PushNotificationsViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            1 -> {
                // Reads the a field of receiver once, then uses two parts of it: a.e supplies the
                // call target and b the second argument.
                val holder = (this.receiver as E7.D_2).a
                return holder.a.e.k(this.captured as m7.Q_2, holder.b)
            }
            2 -> {
                val scope = this.receiver as G7.k_2
                // toList copies the result, so later changes to the source collection do not show
                // in the returned list.
                return scope.B.a.e.m(scope.L, this.captured as m7.t_2).toList()
            }
            3 -> {
                // The type comes from calling the function stored in captured.s; receiver is cast
                // only so that a wrong type fails here, and its value is unused.
                val type = ((this.captured as I7.z_2).s as () -> Any?).invoke() as L7.c_2
                this.receiver as J7.f_2
                return type as KotlinType
            }
            4 -> {
                // Reading value forces the lazy list at this point; a null list becomes empty, so
                // the result is then an empty list and not null.
                val types = ((this.receiver as J7.i_2).e as Lazy<*>).value as List<I7.c0_2>? ?: emptyList()
                return types.map { it.x0(this.captured as J7.f_2) }
            }
            5 -> {
                // Resolves a reflected function to one descriptor by comparing JVM signatures
                // against the container's members.
                val function = this.receiver as N6.G_2
                val container = function.v
                val name = this.captured as String
                val signature = function.w
                // "<init>" is the JVM name for constructors, so that name searches the container's
                // constructors instead of members looked up by name.
                val members = if (name == "<init>") container.g().toList() else container.h(r7.f_2.e(name))
                // Only members whose computed signature string equals the stored one exactly are
                // kept; a name match alone is not enough.
                val matching = members.filter { N6.y0_2.c(it as FunctionDescriptor).d() == signature }
                // Both zero and several matches are errors, so overloads that share a JVM
                // signature cannot be told apart and also throw.
                if (matching.size != 1) {
                    // Every candidate is listed in the message; for example, a name with no
                    // members gives a message ending in "no members found", while two overloads
                    // give a newline followed by both entries.
                    val allMembers = members.joinToString("\n", transform = N6.b_2.v)
                    throw KotlinReflectionInternalError(
                        "Function '$name' (JVM signature: $signature) not resolved in $container:" +
                            if (allMembers.isEmpty()) " no members found" else "\n" + allMembers
                    )
                }
                return matching.single() as FunctionDescriptor
            }
            6 -> {
                // Turns the Kotlin type's arguments into KTypeProjection values, one per argument
                // and in the same order.
                val kType = this.receiver as N6.o0_2
                val arguments = kType.e.arguments
                // Returning early avoids building the lazy value below when there is nothing to
                // map.
                if (arguments.isEmpty()) {
                    return emptyList<KTypeProjection>()
                }
                // One lazy value is shared by every argument; PUBLICATION lets racing threads each
                // compute it, but only the first stored result is ever returned.
                val parameterizedTypeArguments = lazy(LazyThreadSafetyMode.PUBLICATION, N6.n0_2(kType, 0))
                return arguments.mapIndexed { index, typeProjection ->
                    typeProjection as I7.Q_2
                    // Star projections carry no type, so they map to STAR and skip building an
                    // argument type.
                    if (typeProjection.c()) {
                        KTypeProjection.STAR
                    } else {
                        // The Java type is only computed lazily when a source for it was given.
                        val argumentType = N6.o0_2(
                            typeProjection.b(),
                            if (this.captured != null) N6.m0_2(index, 0, kType, parameterizedTypeArguments) else null
                        )
                        // The variance code picks the projection: for example, 1 yields
                        // contravariant(argumentType); any code outside 0 to 2 throws A5.f_2(13).
                        when (x.e_2.e(typeProjection.a())) {
                            0 -> KTypeProjection.invariant(argumentType)
                            1 -> KTypeProjection.contravariant(argumentType)
                            2 -> KTypeProjection.covariant(argumentType)
                            else -> throw A5.f_2(13)
                        }
                    }
                }
            }
            // Renders an annotation as text: for example, a class with canonical name a.B and an
            // empty map gives "@a.B()".
            7 -> return buildString {
                append('@')
                // this@DefinitionLambda is needed because plain this inside buildString is the
                // StringBuilder.
                append((this@DefinitionLambda.receiver as Class<*>).canonicalName)
                (this@DefinitionLambda.captured as Map<*, *>).entries.joinTo(this, ", ", "(", ")", transform = O6.c_2.e)
            }
            // Builds a class descriptor whose container is what factory.b returns for the module,
            // using the captured storage manager.
            8 -> {
                val factory = this.receiver as S6.g
                val moduleDescriptor = factory.a
                val containingDeclaration = factory.b.invoke(moduleDescriptor) as DeclarationDescriptor
                val storageManager = this.captured as StorageManager
                val classDescriptor = W6.m_2(
                    containingDeclaration,
                    S6.g.g,
                    4,
                    2,
                    com.bumptech.glide.d_2.w(moduleDescriptor.u.e()),
                    storageManager
                )
                // This setup runs after construction because S6.a_2 needs the finished
                // classDescriptor as an argument; the descriptor is returned only after it.
                classDescriptor.Q(S6.a_2(storageManager, classDescriptor), emptySet<Any?>(), null)
                return classDescriptor
            }
            9 -> {
                val builtIns = this.receiver as S6.i_2
                val module = builtIns.k()
                // The source passed on is a B7.g built from builtIns and the number 22; it is
                // created here but not invoked by this branch.
                val settingsSource = B7.g(builtIns, 22)
                return S6.n_2(module, this.captured as StorageManager, settingsSource)
            }
            10 -> {
                val settings = this.receiver as S6.n_2
                // The module is read twice from the same settings.g() call chain, once as the
                // lookup module and once as the fallback given to w5.q_2.
                val module = settings.g().a
                val cloneableClassId = S6.g.h
                val notFoundModule = settings.g().a
                return T6.v_2.f(module, cloneableClassId, w5.q_2(this.captured as StorageManager, notFoundModule)).h()
            }
            11 -> {
                val scope = this.receiver as g7.i_2
                val context = scope.z
                val components = context.e as f7.a_2
                // A fresh f7.a_2 is built from the existing object's fields in constructor order,
                // so the child context gets its own components object and not the parent's.
                val copiedComponents = f7.a_2(
                    components.a, components.b, components.c, components.d, components.e, components.f,
                    components.h, components.i, components.j, components.k, components.l, components.m,
                    components.n, components.o, components.p, components.q, components.r, components.s,
                    components.t, components.u, components.v, components.w
                )
                // The new context keeps the parent's r value and its s lazy value unforced, and
                // only the components are replaced.
                val childContext = B2.g(copiedComponents, context.r as f7.e_2, context.s as Lazy<*>)
                return g7.i_2(childContext, scope.l_3(), scope.x, this.captured as ClassDescriptor)
            }
            12 -> {
                val aliasConstructor = this.receiver as W6.Q_2
                // The new descriptor is created with the alias constructor's storage manager, so
                // it shares that manager's lifetime.
                val storageManager = aliasConstructor.U
                val underlyingConstructor = this.captured as W6.k_2
                val annotations = (underlyingConstructor as B4.b_2).annotations
                // captured is cast twice, once as the underlying constructor and once as a
                // descriptor, so it must satisfy both types.
                val underlyingDescriptor = this.captured as W6.v_2
                val constructorKind = underlyingDescriptor.G()
                val typeAlias = aliasConstructor.V
                val source = typeAlias.d()
                val descriptor = W6.Q_2(
                    storageManager,
                    aliasConstructor.V,
                    underlyingConstructor,
                    aliasConstructor,
                    annotations,
                    constructorKind,
                    source
                )
                // No substitutor can be built when typeAlias.O0() is null; the descriptor built
                // above is then dropped and the branch returns null.
                val substitutor = if (typeAlias.O0() == null) null else I7.Y_2.d(typeAlias.P0())
                if (substitutor == null) {
                    return null
                }
                // A missing dispatch receiver stays null because of the safe call; context
                // receivers are each substituted in their original order.
                val dispatchReceiver = underlyingDescriptor.A?.b(substitutor)
                val contextReceivers = underlyingDescriptor.N().map { it.b(substitutor) }
                descriptor.T0(
                    null,
                    dispatchReceiver,
                    contextReceivers,
                    typeAlias.n(),
                    aliasConstructor.w0(),
                    aliasConstructor.x!!,
                    1,
                    typeAlias.v
                )
                // The descriptor is returned only after T0 has filled in its receivers, type
                // parameters and return type.
                return descriptor
            }
            13 -> {
                val viewModelStore = ((this.captured as B7.g).r as QuavetoDialogFragment).e()
                val fragment = this.receiver as QuavetoDialogFragment
                return K8.d_2.t(QuavetoViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            14 -> {
                val viewModelStore = ((this.captured as B7.g).r as GeomagneticDialogFragment).e()
                val fragment = this.receiver as GeomagneticDialogFragment
                return K8.d_2.t(GeomagneticViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            // Chains through the context's components to run i with the captured object's a field
            // and returns h() of that result.
            15 -> return ((this.receiver as B2.g).e as f7.a_2).o.u.i((this.captured as d7.b_2).a).h()
            16 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as DetailsOfficeDialogFragment).e()
                val fragment = this.receiver as DetailsOfficeDialogFragment
                return K8.d_2.t(DetailsOfficeViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            17 -> {
                val annotations = (this.captured as Annotated).annotations
                val context = this.receiver as B2.g
                val components = context.e as f7.a_2
                // Reading t.value forces the context's lazy value before the annotations are
                // resolved against it.
                return components.q.b((context.t as Lazy<*>).value as c7.u_2, annotations)
            }
            18 -> {
                val context = this.receiver as B2.g
                // Same call as kind 17, but the captured value is itself the annotations object
                // and is not read from an Annotated.
                val annotations = this.captured as U6.h_2
                val components = context.e as f7.a_2
                return components.q.b((context.t as Lazy<*>).value as c7.u_2, annotations)
            }
            19 -> return g7.p_2((this.receiver as f7.d_2).a, this.captured as Z6.y_2)
            20 -> {
                // The lookup uses whatever K8.d_2.j returns for the activity, with the captured
                // qualifier and no parameters.
                val scope = K8.d_2.j(this.receiver as MainActivity)
                return scope.get(LinkHandler::class, this.captured as Qualifier, null)
            }
            // The two reads below keep their casts, so a wrong receiver or captured type throws
            // before null is returned.
            21 -> {
                ((this.receiver as B2.g).e as f7.a_2).b
                (this.captured as g7.u_2).o.v
                // No known class names are reported for the package.
                return null
            }
            22 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as AdminLoginDialogFragment).e()
                val fragment = this.receiver as AdminLoginDialogFragment
                return K8.d_2.t(AdminLoginViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            23 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as CoordinateSearchDialogFragment).e()
                val fragment = this.receiver as CoordinateSearchDialogFragment
                return K8.d_2.t(CoordinateSearchViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            24 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as CrsDialogFragment).e()
                val fragment = this.receiver as CrsDialogFragment
                return K8.d_2.t(CrsViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            25 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as CrsListDialogFragment).e()
                val fragment = this.receiver as CrsListDialogFragment
                return K8.d_2.t(CrsListViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            26 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as CrsSelectedDialogFragment).e()
                val fragment = this.receiver as CrsSelectedDialogFragment
                return K8.d_2.t(CrsSelectedViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            27 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as DealerListDialogFragment).e()
                val fragment = this.receiver as DealerListDialogFragment
                return K8.d_2.t(DealerListViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            28 -> {
                val viewModelStore = ((this.captured as d7.i_2).r as EPSGDialogFragment).e()
                val fragment = this.receiver as EPSGDialogFragment
                return K8.d_2.t(EPSGViewModel::class, viewModelStore, fragment.d(), K8.d_2.j(fragment), null)
            }
            else -> return n8.a_2.e(this.receiver as n8.a_2, this.captured as KClass<*>)
        }
    }

    /**
     * The vals are assigned only here, once each, from the constructor parameters.
     */
    init {
        this.kind = kind
        this.receiver = receiver
        this.captured = captured
    }

}
