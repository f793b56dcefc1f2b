/*
 * Builds view models for a Koin-style factory, where the definitionId fixed at construction picks
 * which class each invoke call creates. Constructor dependencies come from the Koin Scope through
 * scope.get(), which resolves the type the receiving parameter declares. The ParametersHolder is
 * never read, so no runtime parameters reach any view model. Every dependency must already be
 * registered in the scope, or resolution fails when invoke runs.
 */
package app.di

import app.adminlogin.AdminLoginViewModel
import common.DefaultViewModel
import app.convert.ConvertViewModel
import crs.CoordinateSystemsListViewModel
import crs.CoordinateSystemsViewModel
import crs.CrsTextViewModel
import ui.dam.DamConverterViewModel
import dealers.DealersViewModel
import epsg.EpsgViewModel
import app.geomagnetic.ForecastViewModel
import ggs.GgsListViewModel
import app.ggs.list.GgsPickerViewModel
import kotlin.jvm.internal.Lambda
import pridator.PridaTorViewModel
import app.map.overlay.MainViewModel
import news.NewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import search.SearchViewModel
import app.ui.point.PointEditViewModel
import app.ui.point.PointListViewModel
import app.ui.point.RemovePointViewModel
import proj4.Proj4DialogViewModel
import settings.ui.SettingsViewModel
import degreeconverter.DdDmsViewModel
import app.stations.BaseStationsViewModel
import userbases.UserBasesViewModel
import app.userlogin.handlers.UserLoginViewModel

// Koin view-model definitions; definitionId selects which view model is built.
class ViewModelDefinitions(arity: Int, @JvmField val definitionId: Int) : Lambda<Any?>(arity), Function2<Scope, ParametersHolder, Any?> {
    /**
     * Only the else branch makes the when total: an id outside 0..23, such as 24 or -1, yields a
     * DamConverterViewModel rather than an error.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? = when (definitionId) {
        // Named arguments tie each scope.get() to one constructor parameter, and that parameter's
        // declared type decides what is resolved.
        0 -> AdminLoginViewModel(
            loginInfoUseCase = scope.get(),
            settingsUseCase = scope.get(),
            ssuc = scope.get()
        )
        // Ids 1, 7, 8 and 23 build view models that take nothing from the scope.
        1 -> SearchViewModel()
        2 -> PointEditViewModel(
            getUserPointsUseCase = scope.get(),
            removeUserPointUseCase = scope.get(),
            saveUserPointUseCase = scope.get()
        )
        3 -> RemovePointViewModel(scope.get())
        // Positional scope.get() calls resolve whatever type each constructor slot declares, so
        // reordering that constructor silently changes what each call fetches.
        4 -> PointListViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
        5 -> EpsgViewModel(
            scope.get(),
            scope.get()
        )
        6 -> GgsPickerViewModel(
            getGgsFromRepoUseCase = scope.get(),
            removeGgsUseCase = scope.get(),
        )
        7 -> GgsListViewModel()
        8 -> DefaultViewModel()
        9 -> DealersViewModel(
            getDealersUseCase = scope.get(),
            getOfficesUseCase = scope.get()
        )
        // MainViewModel takes eighteen scope-resolved arguments; a new constructor parameter needs
        // one more scope.get() here and a matching registration in the scope.
        10 -> MainViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
        11 -> BaseStationsViewModel(
            getCurrentBaseStationListUseCase = scope.get(),
            changeBaseFavouriteStatusUseCase = scope.get(),
            observeFavoriteUpdatesUseCase = scope.get(),
        )
        // intentLauncher is resolved from the same scope as the use cases, so it must be
        // registered there as well; UserLoginViewModel at id 18 needs it too.
        12 -> SettingsViewModel(
            getSettingsUseCase = scope.get(),
            saveSettingsUseCase = scope.get(),
            intentLauncher = scope.get()
        )
        13 -> NewsViewModel(getNewsUseCase = scope.get(), updateNewsUseCase = scope.get())
        14 -> UserBasesViewModel(getUserBasesUseCase = scope.get())
        15 -> CoordinateSystemsViewModel(getCoordinateSystemsUseCase = scope.get())
        16 -> CrsTextViewModel(getCrsTextUseCase = scope.get())
        17 -> CoordinateSystemsListViewModel(getCoordinateSystemsUseCase = scope.get())
        // This branch resolves six dependencies, more than any other named-argument branch, so one
        // missing registration makes this id fail.
        18 -> UserLoginViewModel(
            checkLoginUseCase = scope.get(),
            loginInfoUseCase = scope.get(),
            settingsUseCase = scope.get(),
            saveSettingsUseCase = scope.get(),
            getAdminsUseCase = scope.get(),
            intentLauncher = scope.get(),
        )
        19 -> ForecastViewModel(getGeomagneticForecastUseCase = scope.get())
        20 -> Proj4DialogViewModel(
            proj4ToSurvX = scope.get(),
            getSurvStar = scope.get(),
            getText = scope.get(),
            getSurvX = scope.get()
        )
        21 -> PridaTorViewModel(
            getLocalizationPointsUseCase = scope.get(),
            convertLocUseCase = scope.get()
        )
        22 -> ConvertViewModel(
            scope.get(),
            scope.get()
        )
        // Id 23 is the highest explicit id, so a new view model added as 24 must come before the
        // else branch.
        23 -> DdDmsViewModel()
        else -> DamConverterViewModel(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
