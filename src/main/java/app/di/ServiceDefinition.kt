/*
 * Supplies dependency-injection factory bodies, picking one by integer index. Each lambda receives
 * the Koin scope, which it uses to resolve collaborators with get, and the parameters passed at
 * injection time, and it returns the built object. Indexes 3 to 21 mostly alternate between two
 * kinds of entry. One asks the RetrofitProvider for a Retrofit bound to a base address. The other
 * looks a Retrofit up by string qualifier and creates a service interface from it. The view-model
 * entries combine scope lookups with caller parameters read by position.
 */
package app.di

import tracking.Tracker
import app.intents.IntentLauncher
import app.map.MarkerFactory
import app.alerts.AlertManager
import app.push.dialog.PushViewModel
import app.gnss.UsageCounter
import app.ui.callbacks.SatDetailsViewModel
import app.satellite.ui.SatelliteLoader
import com.cytaza.rtknet2.data.storage.retrofit.CatalogService
import com.cytaza.rtknet2.data.storage.retrofit.ForecastService
import com.cytaza.rtknet2.data.storage.retrofit.SatelliteService
import com.cytaza.rtknet2.data.storage.retrofit.TimeApi
import com.cytaza.rtknet2.data.storage.retrofit.WeatherApi
import app.alert.AlertViewModel
import retrofit2.Retrofit
import android.content.Context
import com.cytaza.rtknet2.data.storage.retrofit.EpsgApi
import com.cytaza.rtknet2.data.storage.retrofit.GeodetikaApi
import com.cytaza.rtknet2.data.storage.retrofit.GgsApi
import com.cytaza.rtknet2.data.storage.retrofit.RetrofitProvider
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.domain.models.AlertType
import com.cytaza.rtknet2.domain.models.BaseStations
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.usecases.ChangeBaseFavouriteStatusUseCase
import com.cytaza.rtknet2.domain.usecases.GetBaseAlertsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetHiveBaseUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalTimezoneUseCase
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetSatellitesUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import app.basestation.details.BaseDetailsViewModel
import app.ggs.list.GgsNameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

// Koin definition bodies, selected by index
fun serviceDefinition(n: Int): Function2<Scope, ParametersHolder, Any> {
    // Literals such as 1_0 are plain integers with digit separators, so 1_0 is 10 and 2_8 is 28.
    // Indexes 0 through 28 are listed, and any other value, for example 29 or -1, falls to the
    // else branch.
    return when(n) {
        // AlertManager depends on UsageCounter, and entries 2 and 24 resolve the manager through
        // get.
        0 -> ({ first, _ ->
            AlertManager(
                first.get<UsageCounter>()
            )
        })
        // This entry needs a Context in the scope, and entries 24 and 28 resolve this launcher in
        // turn.
        1 -> ({ first, _ ->
            IntentLauncher(
                first.get<Context>()
            )
        })
        2 -> ({ first, _ ->
            PushViewModel(
                first.get<AlertManager>()
            )
        })
        // The qualifier name must match the one a Retrofit was registered under, or the lookup
        // fails. The same holds for every qualified get below.
        3 -> ({ first, second -> first.get<Retrofit>(StringQualifier("SatellitesRetrofit")).create(
            SatelliteService::class.java) })
        4 -> ({ first, _ -> first.get<RetrofitProvider>().createRetrofit("https://geodetika.ru/")
        })
        5 -> ({ first, _ -> first.get<Retrofit>(StringQualifier("GeodetikaRetrofit")).create(GeodetikaApi::class.java) })
        6 -> ({ first, _ -> first.get<RetrofitProvider>().createUnsafeRetrofit("https://mdss.fppd.cgkipd.ru/"
        )
        })
        7 -> ({ first, _ -> first.get<Retrofit>(StringQualifier("GgsRetrofit")).create(GgsApi::class.java) })
        8 -> ({ first, _ -> first.get<RetrofitProvider>().createRetrofit("https://apps.epsg.org/")
        })
        9 -> ({ first, second -> first.get<Retrofit>(StringQualifier("EpsgRetrofit")).create(EpsgApi::class.java) })
        1_0 -> ({ first, second -> first.get<RetrofitProvider>().createRetrofit("https://rtkhub.ru/")
        })
        1_1 -> ({ first, second -> first.get<Retrofit>(StringQualifier("RtkHubRetrofit")).create(RtkHubApi::class.java) })
        1_2 -> ({ first, _ -> first.get<RetrofitProvider>().createRetrofit("https://rtknet.ru/"
        )
        })
        // RetrofitProvider takes no dependencies. The Retrofit-building entries such as 4 and 12
        // resolve it through get, so it has to be registered for them to work.
        1_3 -> ({ first, _ -> RetrofitProvider() })
        1_4 -> ({ first, second -> first.get<Retrofit>(StringQualifier("RtknetRetrofit")).create(CatalogService::class.java) })
        1_5 -> ({ first, _ -> first.get<RetrofitProvider>().createRetrofit("https://api.wheretheiss.at/" // Where the ISS at? API
        ) })
        1_6 -> ({ first, second -> first.get<Retrofit>(StringQualifier("TimeRetrofit")).create(TimeApi::class.java) })
        1_7 -> ({ first, _ -> first.get<RetrofitProvider>().createPlainRetrofit("https://services.swpc.noaa.gov/"
        )
        })
        1_8 -> ({ first, second -> first.get<Retrofit>(StringQualifier("NoaaRetrofit")).create(ForecastService::class.java)
        })
        1_9 -> ({ first, _ -> first.get<RetrofitProvider>().createRetrofit("https://api.open-meteo.com/"
        )
        })
        2_0 -> ({ first, second -> first.get<Retrofit>(StringQualifier("WeatherRetrofit")).create(WeatherApi::class.java)
        })
        2_1 -> ({ first, _ -> first.get<RetrofitProvider>().createRetrofit("https://api.n2yo.com/rest/v1/satellite/"
        )
        })
        2_2 -> ({ first, second -> SatelliteLoader(first.get<GetSatellitesUseCase>(), second.elementAt<Number>(0, Double::class).toDouble(), second.elementAt<Number>(1, Double::class).toDouble()) })
        // The caller must pass the Satellite as parameter 0, and no scope lookups are needed.
        2_3 -> ({ _, parameters ->
            val sat = parameters.elementAt<Satellite>(0, Satellite::class)
            SatDetailsViewModel(sat)
        })
        // Mixes two scope lookups with an AlertType that the caller supplies at position 0.
        2_4 -> ({ first, parameters -> AlertViewModel(first.get<IntentLauncher>(), first.get<AlertManager>(), parameters.elementAt<AlertType>(0, AlertType::class)) })
        2_5 -> ({ first, second -> MarkerFactory(first.get<Context>()) })
        2_6 -> ({ _, _ -> Tracker() })
        // getInstance returns the library's shared analytics instance rather than building a new
        // one each time.
        2_7 -> ({ first, _ ->  FirebaseAnalytics.getInstance(first.get<Context>())
        })
        // Ten collaborators come from the scope, and the BaseStations value from parameter 0 is
        // passed last.
        2_8 -> ({ first, parameters ->
            val params = parameters.elementAt<BaseStations>(0, BaseStations::class)
            BaseDetailsViewModel(
                first.get<GetCurrentBaseStationListUseCase>(),
                first.get<ChangeBaseFavouriteStatusUseCase>(),
                first.get<GetSettingsUseCase>(),
                first.get<SaveSettingsUseCase>(),
                first.get<GetLocalTimezoneUseCase>(),
                first.get<GetWeatherCurrentUseCase>(),
                first.get<IntentLauncher>(),
                first.get<GetBaseAlertsUseCase>(),
                first.get<GetHiveBaseUseCase>(),
                first.get<ObserveFavoriteUpdatesUseCase>(),
                params
            )
        })

        else -> ({ first, parameters ->
            val params = parameters.elementAt<GGS>(0, GGS::class)
            // This branch is reached for every unlisted index and expects a GGS at parameter 0
            // alongside two use cases from the scope.
            GgsNameViewModel(first.get<GetNameByEPSGUseCase>(), first.get<SaveGgsToRepoUseCase>(), params) })
    }
}
