/*
 * Maps an integer kind to one resolution step, so a single function class can serve many
 * fragments' injected dependencies. In most branches, the ViewModelStore comes from the fragment
 * held by argument's producer, while creation extras and the injection scope come from owner, and
 * DependencyResolver.resolveViewModel returns that branch's view model. Kind 5 instead looks up a
 * LinkHandler in owner's scope, and kind 6 fills a SingletonFactory's value once and returns Unit.
 * The caller must pair kind with an owner and argument of the matching types, because each branch
 * casts them without checking.
 */
package ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.cytaza.rtknet2.changelog.ui.ChangelogDialogFragment
import com.cytaza.rtknet2.converters.ui.dam.DamConverterDialogFragment
import com.cytaza.rtknet2.converters.ui.degrees.DdDmsDialogFragment
import com.cytaza.rtknet2.converters.ui.loc.PridaTorDialogFragment
import com.cytaza.rtknet2.converters.ui.proj4.Proj4DialogFragment
import com.cytaza.rtknet2.converters.ui.sp.SpConverterDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSListDialogFragment
import com.cytaza.rtknet2.presentation.ui.ggs.GGSPickerDialogFragment
import com.cytaza.rtknet2.presentation.ui.list.ListDialogFragment
import com.cytaza.rtknet2.presentation.ui.news.NewsDialogFragment
import com.cytaza.rtknet2.presentation.ui.notification.NotificationDetailsFragment
import com.cytaza.rtknet2.presentation.ui.search.SearchDialogFragment
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userlogin.UserLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointListDialogFragment
import com.cytaza.rtknet2.presentation.ui.userport.UserPortDialogFragment
import org.koin.core.instance.ResolutionContext as InstanceContext
import dam.DamViewModel
import degrees.DdDmsViewModel
import ggs.GGSListViewModel
import ggs.GGSPickerViewModel
import instance.SingletonFactory
import list.ListViewModel
import loc.LocViewModel
import news.NewsViewModel
import owner.FragmentOwnerProducer
import proj4.Proj4ViewModel
import org.koin.core.qualifier.Qualifier as ScopeQualifier
import resolver.DependencyResolver
import scope.InjectionScope
import search.SearchViewModel
import app.links.LinkHandler
import settings.SettingsFragmentProducer
import settings.ui.SettingsViewModel
import sp.FragmentProducer
import sp.SpConverterViewModel
import app.userlogin.handlers.UserLoginViewModel
import userpoint.PointDetailsViewModel
import app.ui.point.PointEditViewModel
import app.ui.point.PointListViewModel
import userport.UserPortViewModel
import kotlin.reflect.KClass

/**
 * Resolves the view model or dependency selected by [kind] for the fragment in [owner].
 */
class ViewModelInitializer(
  val kind: Int,
  val owner: Any?,
  val argument: Any?,
) : () -> Any? {
  /**
   * Each call runs its branch again, and any reuse of a view model is left to the store and the
   * resolver. All casts use as, so an owner or argument of the wrong type makes the branch throw
   * instead of returning null. In the view-model branches a null argument also throws.
   */
  override fun invoke(): Any? =
    when (kind) {
      // Kind 0, the changelog dialog, shows the pattern that the other view-model branches repeat
      // with their own fragment and view-model classes.
      0 -> {
        // The store belongs to the producer's fragment, which need not be owner, so the view model
        // lives as long as that fragment's store. That fragment must itself be a
        // ChangelogDialogFragment, or this cast fails.
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as ChangelogDialogFragment).viewModelStore
        val fragment: Fragment = owner as ChangelogDialogFragment
        // Extras and scope are read from owner, so they reflect owner's state even when the store
        // comes from another fragment.
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(ChangelogViewModel::class, store, extras, scope, null)
      }

      1 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as GGSListDialogFragment).viewModelStore
        val fragment: Fragment = owner as GGSListDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(GGSListViewModel::class, store, extras, scope, null)
      }

      2 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as GGSPickerDialogFragment).viewModelStore
        val fragment: Fragment = owner as GGSPickerDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(GGSPickerViewModel::class, store, extras, scope, null)
      }

      // For example, kind 3 with owner a ListDialogFragment and argument a FragmentOwnerProducer
      // wrapping that same fragment yields the ListViewModel kept in that fragment's store.
      3 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as ListDialogFragment).viewModelStore
        val fragment: Fragment = owner as ListDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(ListViewModel::class, store, extras, scope, null)
      }

      4 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as NewsDialogFragment).viewModelStore
        val fragment: Fragment = owner as NewsDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(NewsViewModel::class, store, extras, scope, null)
      }

      5 -> {
        // Unlike the view-model kinds, this returns a LinkHandler from the owner's scope;
        // argument is an optional qualifier and may be null.
        val scope: InjectionScope = DependencyResolver.getScope(owner as NotificationDetailsFragment)
        // The type is passed as a KClass rather than a reified type parameter, so the lookup
        // result is untyped and returned as Any?.
        val type: KClass<*> = LinkHandler::class
        scope.get(argument as ScopeQualifier?, type, null)
      }

      // Kind 6 resolves no view model. Here owner is a SingletonFactory and argument is an
      // optional resolution context.
      6 -> {
        val factory = owner as SingletonFactory
        // Only a call that finds value null creates an instance, so later calls keep the first
        // instance whatever context they pass. If create returns null, the next call tries again.
        if (factory.value == null) {
          factory.value = factory.create(argument as InstanceContext?)
        }
        // Returns Unit instead of the instance, so a caller reads factory.value for the result.
        Unit
      }

      7 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as DamConverterDialogFragment).viewModelStore
        val fragment: Fragment = owner as DamConverterDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(DamViewModel::class, store, extras, scope, null)
      }

      8 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as SearchDialogFragment).viewModelStore
        val fragment: Fragment = owner as SearchDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(SearchViewModel::class, store, extras, scope, null)
      }

      9 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as DdDmsDialogFragment).viewModelStore
        val fragment: Fragment = owner as DdDmsDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(DdDmsViewModel::class, store, extras, scope, null)
      }

      10 -> {
        // Kind 10 takes the store straight from SettingsFragmentProducer.fragment without casting
        // it to SettingsDialogFragment, so this line accepts whatever fragment that producer
        // holds.
        val store: ViewModelStore = (argument as SettingsFragmentProducer).fragment.viewModelStore
        val fragment: Fragment = owner as SettingsDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(SettingsViewModel::class, store, extras, scope, null)
      }

      11 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as PridaTorDialogFragment).viewModelStore
        val fragment: Fragment = owner as PridaTorDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(LocViewModel::class, store, extras, scope, null)
      }

      12 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as Proj4DialogFragment).viewModelStore
        val fragment: Fragment = owner as Proj4DialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(Proj4ViewModel::class, store, extras, scope, null)
      }

      13 -> {
        val store: ViewModelStore = ((argument as FragmentOwnerProducer).fragment as UserLoginDialogFragment).viewModelStore
        val fragment: Fragment = owner as UserLoginDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(UserLoginViewModel::class, store, extras, scope, null)
      }

      14 -> {
        // From kind 14 on, argument is an sp.FragmentProducer instead of a FragmentOwnerProducer.
        // Passing the other producer type throws at this cast.
        val store: ViewModelStore = ((argument as FragmentProducer).fragment as SpConverterDialogFragment).viewModelStore
        val fragment: Fragment = owner as SpConverterDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(SpConverterViewModel::class, store, extras, scope, null)
      }

      15 -> {
        // Same steps as kind 14, but the producer's fragment and owner must both be
        // PointDetailsDialogFragment.
        val store: ViewModelStore = ((argument as FragmentProducer).fragment as PointDetailsDialogFragment).viewModelStore
        val fragment: Fragment = owner as PointDetailsDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(PointDetailsViewModel::class, store, extras, scope, null)
      }

      16 -> {
        val store: ViewModelStore = ((argument as FragmentProducer).fragment as PointEditDialogFragment).viewModelStore
        val fragment: Fragment = owner as PointEditDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(PointEditViewModel::class, store, extras, scope, null)
      }

      17 -> {
        val store: ViewModelStore = ((argument as FragmentProducer).fragment as PointListDialogFragment).viewModelStore
        val fragment: Fragment = owner as PointListDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        DependencyResolver.resolveViewModel(PointListViewModel::class, store, extras, scope, null)
      }

      else -> {
        // Any kind not matched above, such as 18 or -1, lands here and expects a
        // UserPortDialogFragment. An unexpected kind therefore fails at these casts rather than
        // returning null.
        val store: ViewModelStore = ((argument as FragmentProducer).fragment as UserPortDialogFragment).viewModelStore
        val fragment: Fragment = owner as UserPortDialogFragment
        val extras: CreationExtras = fragment.defaultViewModelCreationExtras
        val scope: InjectionScope = DependencyResolver.getScope(fragment)
        // Resolves UserPortViewModel in the producer fragment's store with owner's extras and
        // scope, like the branches above.
        DependencyResolver.resolveViewModel(UserPortViewModel::class, store, extras, scope, null)
      }
    }
}
