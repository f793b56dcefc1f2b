/*
 * Builds the domain use-case objects that Koin hands out, choosing one by the fixed index given at
 * construction. Each FactoryDefinitions instance is one Koin definition lambda. Koin calls it with
 * the resolving Scope and the caller's parameters, which go unused here. Most branches fill the
 * use case's single constructor argument by resolving it from that scope, so that dependency must
 * already be declared in the Koin module. A few branches build their use case with no arguments.
 */
package app.di

import com.cytaza.rtknet2.domain.usecases.ChangeBaseFavouriteStatusUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertDamToSurvXUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertLocUseCase
import com.cytaza.rtknet2.domain.usecases.GetAdminsUseCase
import com.cytaza.rtknet2.domain.usecases.GetBaseAlertsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetQuavetoUseCase
import com.cytaza.rtknet2.domain.usecases.GetGeomagneticForecastUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsFromRepoUseCase
import com.cytaza.rtknet2.domain.usecases.GetHiveBaseUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalTimezoneUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalizationPointsUseCase
import com.cytaza.rtknet2.domain.usecases.GetLoginInfoUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.GetSatellitesUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvStarStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvXStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetTextStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserBasesUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherForecastUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import com.cytaza.rtknet2.domain.usecases.Proj4ToSurvXUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveGgsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateDealersUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions for the use cases, selected by caseIndex.
class FactoryDefinitions(val caseIndex: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * The index is fixed per instance, so a given definition always returns the same use-case
     * type, and Koin's factory semantics give a fresh object on each call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = when (caseIndex) {
        // scope.get() infers the type to resolve from the constructor's parameter type, and it
        // throws if no matching definition is registered.
        0 -> SaveGgsToRepoUseCase(scope.get())
        1 -> RemoveGgsUseCase(scope.get())
        2 -> GetGgsFromRepoUseCase(scope.get())
        3 -> GetNewBaseStationListUseCase(scope.get())
        // Cases 4, 5, 6, 8 and 23 take no dependencies, so building them never touches the scope.
        4 -> Proj4ToSurvXUseCase()
        5 -> GetSurvStarStringUseCase()
        6 -> GetTextStringUseCase()
        7 -> GetCurrentBaseStationListUseCase(scope.get())
        8 -> GetSurvXStringUseCase()
        9 -> GetLocalTimezoneUseCase(scope.get())
        10 -> UpdateDealersUseCase(scope.get())
        11 -> GetGeomagneticForecastUseCase(scope.get())
        12 -> GetWeatherCurrentUseCase(scope.get())
        13 -> GetWeatherForecastUseCase(scope.get())
        14 -> GetLoginInfoUseCase(scope.get())
        15 -> GetSatellitesUseCase(scope.get())
        16 -> GetLocalizationPointsUseCase(scope.get())
        17 -> GetBaseAlertsUseCase(scope.get())
        18 -> GetHiveBaseUseCase(scope.get())
        19 -> ChangeBaseFavouriteStatusUseCase(scope.get())
        20 -> ObserveFavoriteUpdatesUseCase(scope.get())
        21 -> ConvertLocUseCase(scope.get())
        // This branch takes the Application registered through Koin's Android setup instead of a
        // scope lookup, so it fails if Koin was started without an Android context.
        22 -> GetQuavetoUseCase(scope.androidApplication())
        23 -> ConvertDamToSurvXUseCase()
        24 -> GetSettingsUseCase(scope.get())
        25 -> GetAdminsUseCase(scope.get())
        26 -> SaveSettingsUseCase(scope.get())
        27 -> GetNewsUseCase(scope.get())
        // Indices 0 to 28 map one-to-one to the branches above.
        28 -> UpdateNewsUseCase(scope.get())
        else -> GetUserBasesUseCase(scope.get())
    }
}
