/*
 * Maps an integer id to the construction of one app dependency, so that a single class can serve
 * as the body of many Koin definitions. Koin calls invoke with the current scope and the call-time
 * parameters. Most branches pull their constructor arguments from the scope, either by type alone
 * or by a string qualifier that picks one named API binding. Ids 0 and 22 also read positional
 * call-time parameters. Any id outside 0 to 28 falls through to the last branch.
 */
package app.di

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.ggs.ui.BaseStationStore
import app.ggs.ui.Cache
import app.ggs.ui.DealersRepository
import app.ggs.ui.NewsStore
import app.gnss.BaseStationRepository
import app.gnss.EpsgRepository
import app.gnss.GeodetikaRepository
import app.gnss.GgsStationRepository
import app.gnss.TimezoneRepositoryImpl
import app.gnss.KpForecastParser
import app.gnss.LoginRepository
import app.gnss.NtripClient
import app.gnss.PointFileParser
import app.gnss.SettingsRepositoryImpl
import app.gnss.SatelliteRepository
import app.gnss.UserPointRepositoryImpl
import app.gnss.UsageCounter
import app.gnss.WeatherRepositoryImpl
import app.intents.IntentLauncher
import app.notification.NotificationDetailsViewModel
import app.prefs.NotificationPrefs
import app.prefs.SettingsPrefs
import app.prefs.UserPointsPrefs
import app.links.LinkHandler
import com.cytaza.rtknet2.domain.usecases.GetDealersUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsUseCase
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetOfficesUseCase
import com.cytaza.rtknet2.domain.usecases.GetParametersByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateBaseStationListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope as KoinScope

/**
 * factoryId is fixed at construction, so every call to one instance takes the same branch and
 * builds the same kind of object.
 */
class DefinitionFactory(val factoryId: Int) : (KoinScope, ParametersHolder) -> Any? {
    /**
     * Dependencies are resolved only when this runs. The scope must hold them at call time, not
     * when the factory is created, and a missing binding fails here.
     */
    override fun invoke(scope: KoinScope, params: ParametersHolder): Any? {
        return when (factoryId) {
            0 -> {
                // The five Strings are read by position 0 to 4, so callers must pass exactly five
                // Strings in that order. A missing or mistyped entry fails the call.
                NotificationDetailsViewModel(
                    params.elementAt<String>(0, String::class),
                    params.elementAt<String>(1, String::class),
                    params.elementAt<String>(2, String::class),
                    params.elementAt<String>(3, String::class),
                    params.elementAt<String>(4, String::class)
                )
            }
            1 -> {
                // The qualifier name must match the name under which the API binding was
                // registered, or resolution fails.
                WeatherRepositoryImpl(scope.get(StringQualifier("WeatherApi")))
            }
            2 -> {
                SatelliteRepository(scope.get(StringQualifier("SatellitesApi")))
            }
            3 -> {
                // The first argument is resolved by its type alone and the second by the RtkHubApi
                // qualifier.
                BaseStationRepository(
                    scope.get(),
                    scope.get(StringQualifier("RtkHubApi"))
                )
            }
            4 -> {
                PointFileParser()
            }
            5 -> {
                DealersRepository(scope.get<Context>())
            }
            6 -> {
                GeodetikaRepository(scope.get(StringQualifier("GeodetikaApi")),scope.get())
            }
            7 -> {
                NewsStore(scope.get<Context>())
            }
            8 -> {
                LoginRepository(
                    scope.get(),
                    scope.get(StringQualifier("RtknetApi"))
                )
            }
            9 -> {
                Cache(scope.get<Context>())
            }
            10 -> {
                // Two different qualified API bindings are needed here: GgsApi and RtkHubApi.
                GgsStationRepository(
                    scope.get(),
                    scope.get(StringQualifier("GgsApi")),
                    scope.get(StringQualifier("RtkHubApi"))
                )
            }
            11 -> {
                BaseStationStore(scope.get<Context>())
            }
            12 -> {
                SettingsPrefs(scope.get<Context>())
            }
            13 -> {
                // This needs a SettingsPrefs from the scope, which is the type that id 12
                // constructs.
                SettingsRepositoryImpl(scope.get<SettingsPrefs>())
            }
            14 -> {
                UserPointsPrefs(scope.get<Context>())
            }
            15 -> {
                // This needs a UserPointsPrefs from the scope, which is the type that id 14
                // constructs.
                UserPointRepositoryImpl(scope.get<UserPointsPrefs>())
            }
            16 -> {
                EpsgRepository(scope.get(StringQualifier("EpsgApi")), scope.get())
            }
            17 -> {
                NtripClient()
            }
            18 -> {
                TimezoneRepositoryImpl(scope.get(StringQualifier("TimeApi")))
            }
            19 -> {
                KpForecastParser(scope.get(StringQualifier("NoaaApi")))
            }
            20 -> {
                // This needs a NotificationPrefs, built by id 21. Because the lookup happens at
                // call time, the numeric order of the ids does not matter.
                UsageCounter(scope.get<Context>(), scope.get<NotificationPrefs>())
            }
            21 -> {
                NotificationPrefs(scope.get<Context>())
            }
            22 -> {
                // The fragment manager comes from call-time parameters rather than the scope, so callers
                // must pass it at index 0.
                val fragmentManager = params.elementAt<FragmentManager>(0, FragmentManager::class)
                // The first argument comes from the scope by type, and the second comes from the
                // caller.
                LinkHandler(scope.get(), fragmentManager)
            }
            23 -> {
                RemoveUserPointUseCase(scope.get())
            }
            24 -> {
                GetOfficesUseCase(scope.get())
            }
            25 -> {
                UpdateBaseStationListUseCase(scope.get())
            }
            26 -> {
                GetDealersUseCase(scope.get())
            }
            27 -> {
                GetGgsUseCase(scope.get())
            }
            28 -> {
                GetNameByEPSGUseCase(scope.get())
            }
            else -> {
                // This branch catches 29 and every other unmatched id, including negative ones.
                GetParametersByEPSGUseCase(scope.get())
            }
        }
    }
}
