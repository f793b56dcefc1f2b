/*
 * Declares the Koin modules that wire the app's object graph: network clients, storages and
 * repositories, use cases, helpers and ViewModels. Dependencies flow upward: each Retrofit
 * singleton in networkModule backs a named API, data definitions build storages and repositories,
 * use cases take what their constructors declare, and ViewModels take use cases and preferences,
 * all matched by the declared parameter type through get(). Koin builds a single on its first
 * request and a factory on every request, so a missing or ambiguous binding only surfaces when
 * something is resolved, not at startup. Several definitions call androidContext(), so startup
 * must supply the Android context before anything is resolved.
 */
package app.di

import androidx.lifecycle.ViewModel
import app.alerts.AlertManager
import com.cytaza.rtknet2.data.storage.retrofit.ForecastService
import com.cytaza.rtknet2.data.storage.retrofit.CatalogService as RtknetApi
import com.cytaza.rtknet2.data.storage.retrofit.SatelliteService
import com.cytaza.rtknet2.data.storage.retrofit.TimeApi
import com.cytaza.rtknet2.data.storage.retrofit.WeatherApi
import app.basestation.details.BaseDetailsViewModel
import app.convert.ConvertViewModel
import app.ggs.ui.BaseStationStore as AppDatabase
import app.ggs.ui.DealersRepository as CoordinateSystemsStorage
import app.ggs.ui.Cache as GgsStorage
import app.prefs.UserPointsPrefs as UserPointsStorage
import app.gnss.BaseStationRepository as BaseStationRepositoryImpl
import app.gnss.GeodetikaRepository as CoordinateSystemsRepositoryImpl
import app.gnss.GeodetikaRepository as DealersRepositoryImpl
import app.gnss.PointFileParser as LocalizationRepository
import app.gnss.LoginRepository as NewsRepositoryImpl
import app.gnss.GeodetikaRepository as OfficesRepositoryImpl
import app.gnss.GgsStationRepository as PointsRepositoryImpl
import app.gnss.SatelliteRepository as SatellitesRepositoryImpl
import app.gnss.SettingsRepositoryImpl
import app.gnss.UserPointRepositoryImpl as UserPointsRepositoryImpl
import app.gnss.LoginRepository as UserRepositoryImpl
import app.gnss.WeatherRepositoryImpl
import app.ggs.ui.BaseStationStore as BaseStationStorage
import app.ggs.ui.NewsStore as NewsStorage
import app.prefs.SettingsPrefs as SettingsStorage
import app.ggs.ui.NewsStore as UserStorage
import app.ggs.list.GgsPickerViewModel
import app.ggs.list.GgsNameViewModel
import app.intents.IntentLauncher
import app.adminlogin.AdminLoginViewModel
import app.userlogin.handlers.UserLoginViewModel
import app.map.overlay.MainViewModel
import news.NewsViewModel
import app.prefs.NotificationPrefs
import app.prefs.SettingsPrefs
import app.satellite.ui.SatelliteLoader as SatellitesViewModel
import settings.ui.SettingsViewModel
import app.stations.BaseStationsViewModel
import app.ui.point.PointEditViewModel
import app.ui.point.PointListViewModel
import app.ui.point.RemovePointViewModel
import com.cytaza.rtknet2.data.storage.retrofit.EpsgApi
import com.cytaza.rtknet2.data.storage.retrofit.GeodetikaApi
import com.cytaza.rtknet2.data.storage.retrofit.GgsApi
import com.cytaza.rtknet2.data.storage.retrofit.RetrofitProvider
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.domain.usecases.ChangeBaseFavouriteStatusUseCase
import com.cytaza.rtknet2.domain.usecases.CheckLoginUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertDamToSurvXUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertLocUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToSurvStarUseCase
import com.cytaza.rtknet2.domain.usecases.ConvertToTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetAdminsUseCase
import com.cytaza.rtknet2.domain.usecases.GetBaseAlertsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCoordinateSystemsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCrsTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetDealersUseCase
import com.cytaza.rtknet2.domain.usecases.GetQuavetoUseCase
import com.cytaza.rtknet2.domain.usecases.GetGeomagneticForecastUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsFromRepoUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsUseCase
import com.cytaza.rtknet2.domain.usecases.GetHiveBaseUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalTimezoneUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalizationPointsUseCase
import com.cytaza.rtknet2.domain.usecases.GetLoginInfoUseCase
import com.cytaza.rtknet2.domain.usecases.GetNameByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.GetOfficesUseCase
import com.cytaza.rtknet2.domain.usecases.GetParametersByEPSGUseCase
import com.cytaza.rtknet2.domain.usecases.GetSatellitesUseCase
import com.cytaza.rtknet2.domain.usecases.GetSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvStarStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetSurvXStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetTextStringUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserBasesUseCase
import com.cytaza.rtknet2.domain.usecases.GetUserPointsUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherForecastUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import com.cytaza.rtknet2.domain.usecases.Proj4ToSurvXUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveGgsUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveUserPointUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase
import com.cytaza.rtknet2.domain.usecases.SaveSettingsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveUserPointUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateDealersUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Вспомогательные компоненты: менеджер уведомлений о базах и запуск интентов.
 */
val helpersModule = module {
    // A single, so every consumer that injects AlertManager gets the same instance, built lazily
    // on first request; its one constructor argument is resolved by type.
    single {
        AlertManager(get())
    }
    // A factory rather than a single: each injection gets a fresh IntentLauncher and Koin keeps no
    // reference to it.
    factory {
        IntentLauncher(get())
    }
}

/**
 * Бизнес-логика (домен)
 *
 * Все use cases через фабрики.
 */
val domainModule = module {
    // Local helper that only groups the registrations; the factories exist in the module solely
    // because registerUseCases() is invoked below, so dropping that call leaves every use case
    // unbound without any compile error.
    fun registerUseCases() {
        // Every use case is a factory, so each request yields a new instance; its single get()
        // argument is resolved from the graph by the constructor's declared parameter type.
        factory {
            GetNewBaseStationListUseCase(get())
        }
        factory {
            UpdateBaseStationListUseCase(get())
        }
        factory {
            GetCurrentBaseStationListUseCase(get())
        }
        factory {
            ChangeBaseFavouriteStatusUseCase(get())
        }
        factory {
            GetSettingsUseCase(get())
        }
        factory {
            SaveSettingsUseCase(get())
        }

        factory {
            GetNewsUseCase(get())
        }
        factory {
            UpdateNewsUseCase(get())
        }

        factory {
            GetUserBasesUseCase(get())
        }

        factory {
            CheckLoginUseCase(get())
        }

        factory {
            GetLoginInfoUseCase(get())
        }

        factory {
            GetAdminsUseCase(get())
        }

        factory {
            GetCoordinateSystemsUseCase(get())
        }

        factory {
            GetCrsTextUseCase(get())
        }
        factory {
            // Constructed with no arguments, like the other argument-less use cases below, so it
            // needs no other binding to resolve.
            ConvertToTextUseCase()
        }

        factory {
            ConvertToSurvStarUseCase()
        }

        factory {
            GetUserPointsUseCase(get())
        }

        factory {
            SaveUserPointUseCase(get())
        }

        factory {
            RemoveUserPointUseCase(get())
        }
        factory {
            GetOfficesUseCase(get())
        }
        factory {
            GetDealersUseCase(get())
        }
        factory {
            GetGgsUseCase(get())
        }
        factory {
            GetNameByEPSGUseCase(get())
        }
        factory {
            GetParametersByEPSGUseCase(get())
        }
        factory {
            SaveGgsToRepoUseCase(get())
        }
        factory {
            RemoveGgsUseCase(get())
        }

        factory {
            GetGgsFromRepoUseCase(get())
        }
        factory {
            Proj4ToSurvXUseCase()
        }
        factory {
            GetSurvStarStringUseCase()
        }
        factory {
            GetTextStringUseCase()
        }
        factory {
            GetSurvXStringUseCase()
        }
        factory {
            GetLocalTimezoneUseCase(get())
        }
        factory {
            UpdateDealersUseCase(get())
        }
        factory {
            GetGeomagneticForecastUseCase(get())
        }
        factory {
            GetWeatherCurrentUseCase(get())
        }
        factory {
            GetWeatherForecastUseCase(get())
        }

        factory {
            GetSatellitesUseCase(get())
        }
        factory {
            GetLocalizationPointsUseCase(get())
        }
        factory {
            GetBaseAlertsUseCase(get())
        }
        factory {
            GetHiveBaseUseCase(get())
        }
        factory {
            ObserveFavoriteUpdatesUseCase(get())
        }
        factory {
            ConvertLocUseCase(get())
        }
        factory {
            GetQuavetoUseCase(get())
        }
        factory {
            ConvertDamToSurvXUseCase()
        }

    }

    // Runs the registrations inside the module lambda, which Koin evaluates once when the module
    // value is created, so the factories are declared at that moment.
    registerUseCases()
}

/**
 * Сетевой модуль
 * - RetrofitProvider
 * - именованные экземпляры Retrofit
 * - API-интерфейсы для каждого сервиса
 */
 val networkModule = module {

    //Retrofit
    single {
        // One shared provider builds all nine Retrofit instances below; each builder fetches it
        // with get<RetrofitProvider>().
        RetrofitProvider()
    }

    // Geodetika api
    single(named("GeodetikaRetrofit")) {
        // Every Retrofit binding has type Retrofit, so the qualifier is the only thing telling
        // them apart; an unqualified get<Retrofit>() matches none of these named definitions.
        get<RetrofitProvider>()
            .provideRetrofit(
                "https://survey-portal.example/wp-json/",
            )
    }
    // Built from the Retrofit looked up by the exact qualifier string above and registered under
    // its own name; consumers must request it with get(named("GeodetikaApi")), because a plain
    // get() looks up the type with no qualifier.
    single(named("GeodetikaApi")) {
        get<Retrofit>(named("GeodetikaRetrofit"))
            .create(GeodetikaApi::class.java)
    }

    // GGS api
    single(named("GgsRetrofit")) {
        get<RetrofitProvider>()
            .createUnsafeRetrofit(
                "https://geopositions.ru/",
            )
    }
    single(named("GgsApi")) {
        get<Retrofit>(named("GgsRetrofit"))
            .create(GgsApi::class.java)
    }
    // EPSG api
    single(named("EpsgRetrofit")) {
        // provideRetrofit is the private extension declared after the modules; it only forwards
        // the base URL to RetrofitProvider.createRetrofit.
        get<RetrofitProvider>()
            .provideRetrofit(
                "https://app.geoprofi.ru/",
            )
    }
    single(named("EpsgApi")) {
        get<Retrofit>(named("EpsgRetrofit"))
            .create(EpsgApi::class.java)
    }
    // Rtkhub api
    single(named("RtkHubRetrofit")) {
        get<RetrofitProvider>()
            .provideRetrofit(
                "https://rtkhub.com/",
            )
    }
    single(named("RtkHubApi")) {
        get<Retrofit>(named("RtkHubRetrofit"))
            .create(RtkHubApi::class.java)
    }

    // Rtknet api
    single(named("RtknetRetrofit")) {
        get<RetrofitProvider>()
            .provideRetrofit(
                "https://base-network.example/",
            )
    }
    // RtknetApi is an import alias, so this binding is keyed on the aliased class under the
    // qualifier "RtknetApi".
    single(named("RtknetApi")) {
        get<Retrofit>(named("RtknetRetrofit"))
            .create(RtknetApi::class.java)
    }

    // Time api
    single(named("TimeRetrofit")) {
        get<RetrofitProvider>()
            .provideRetrofit(
                "https://worldtimeapi.org/",
            )
    }
    single(named("TimeApi")) {
        get<Retrofit>(named("TimeRetrofit"))
            .create(TimeApi::class.java)
    }

    // Noaa api
    single(named("NoaaRetrofit")) {
        // Built through createPlainRetrofit rather than provideRetrofit, so a different
        // RetrofitProvider method constructs this client; changing the call changes how it is set
        // up.
        get<RetrofitProvider>()
            .createPlainRetrofit(
                "https://services.swpc.noaa.gov/",
            )
    }
    // Registered under the name NoaaApi but created as ForecastService; consumers must ask with
    // that qualifier string, not by the interface name.
    single(named("NoaaApi")) {
        get<Retrofit>(named("NoaaRetrofit"))
            .create(ForecastService::class.java)
    }

    // Погода (api)
    single(named("WeatherRetrofit")) {
        get<RetrofitProvider>()
            .provideRetrofit(
                "https://api.openweathermap.org/",
            )
    }
    single(named("WeatherApi")) {
        get<Retrofit>(named("WeatherRetrofit"))
            .create(WeatherApi::class.java)
    }

    // Satellites (api)
    single(named("SatellitesRetrofit")) {
        get<RetrofitProvider>()
            .provideRetrofit(
                "http://flightstat.s-hub.com/",
            )
    }
    single(named("SatellitesApi")) {
        get<Retrofit>(named("SatellitesRetrofit"))
            .create(SatelliteService::class.java)
    }
}

/**
 * Presentation-слой: общие синглтоны и ViewModel, которые создаются через фабрики.
 */

val presentationModule = module {
    // androidContext() throws unless Koin was started with an Android context, so this single and
    // the next two depend on that setup. SettingsStorage in dataModule is an import alias of this
    // same SettingsPrefs class, so both modules declare this type with no qualifier.
    single {
        SettingsPrefs(androidContext())
    }

    single {
        NotificationPrefs(androidContext())
    }

    // getInstance returns the process-wide analytics object; wrapping it in a single makes it
    // injectable by type.
    single {
        FirebaseAnalytics.getInstance(androidContext())
    }

    viewModelDef {
        // MainViewModel takes eighteen dependencies resolved by type. Any of them missing from the
        // loaded modules fails only when this ViewModel is requested.
        MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }

    viewModelDef {
        BaseStationsViewModel(get(), get(), get())
    }

    // Ten arguments come from the graph by type and the last, it.get(), from the parameters passed
    // when this ViewModel is requested; a request without parameters fails at that point.
    viewModelDef {
        BaseDetailsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), it.get())
    }

    viewModelDef {
        GgsPickerViewModel(get(), get())
    }

    viewModelDef {
        SettingsViewModel(get(), get(), get())
    }
    viewModelDef {
        NewsViewModel(get(), get())
    }

    viewModelDef {
        AdminLoginViewModel(get(), get(), get())
    }
    viewModelDef {
        UserLoginViewModel(get(), get(), get(), get(), get(), get())
    }
    viewModelDef {
        ConvertViewModel(get(), get())
    }

    viewModelDef {
        PointEditViewModel(get(), get(), get())
    }

    viewModelDef {
        RemovePointViewModel(get())
    }

    viewModelDef {
        PointListViewModel(get(), get(), get(), get())
    }
    viewModelDef {
        // As with BaseDetailsViewModel, the final argument comes from the caller's parameters, not
        // the graph.
        GgsNameViewModel(get(), get(), it.get())
    }
    viewModelDef {
        // SatellitesViewModel is an import alias; two of its three arguments come from caller
        // parameters, so each request must pass both in a form it.get() can pick out.
        SatellitesViewModel(get(), it.get(), it.get())
    }
}

/**
 * Storages and repositories are all singles: once first requested, each stays one shared instance
 * for as long as Koin runs. Several names here are import aliases, and where two aliases name one
 * class they share an unqualified type key, so a get() for that type cannot distinguish the
 * definitions.
 */
val dataModule = module {
    // ===== Storages & Repositories =====
    single {
        BaseStationStorage(androidContext())
    }
    single {
        BaseStationRepositoryImpl(get(), get())
    }
    single {
        SettingsStorage(androidContext())
    }
    single {
        SettingsRepositoryImpl(get())
    }
    single {
        // Unlike BaseStationStorage, this storage takes its argument from the graph by type
        // instead of calling androidContext() directly.
        NewsStorage(get())
    }
    single {
        NewsRepositoryImpl(get(), get())
    }
    single {
        // UserStorage aliases the same NewsStore class as NewsStorage above, so this definition
        // binds the same type again.
        UserStorage(get())
    }
    single {
        // UserRepositoryImpl and NewsRepositoryImpl both alias LoginRepository, so these two
        // singles bind one type.
        UserRepositoryImpl(get(), get())
    }
    single {
        CoordinateSystemsStorage(get())
    }
    single {
        // CoordinateSystemsRepositoryImpl, OfficesRepositoryImpl and DealersRepositoryImpl all
        // alias GeodetikaRepository, so this single and the two further down bind the same
        // unqualified type with the same constructor shape.
        CoordinateSystemsRepositoryImpl(get(), get())
    }
    single {
        UserPointsStorage(get())
    }
    single {
        UserPointsRepositoryImpl(get())
    }
    single {
        OfficesRepositoryImpl(get(), get())
    }
    single {
        PointsRepositoryImpl(get(), get(), get())
    }
    single {
        DealersRepositoryImpl(get(), get())
    }
    single {
        // AppDatabase aliases BaseStationStore, the class already bound as BaseStationStorage at
        // the top of this module.
        AppDatabase(androidContext())
    }
    single {
        GgsStorage(get())
    }
    single {
        WeatherRepositoryImpl(get())
    }
    single {
        // LocalizationRepository aliases PointFileParser and takes no constructor arguments, so it
        // needs no other binding.
        LocalizationRepository()
    }
    single {
        SatellitesRepositoryImpl(get())
    }
}

/**
 * Экранные ViewModel, создаваемые через фабрики.
 */
val screensModule = module {
}

// Регистрирует ViewModel как фабрику (новый экземпляр на каждый запрос).
inline fun <reified T : ViewModel> Module.viewModelDef(
    qualifier: Qualifier? = null,
    noinline definition: Definition<T>
) {
    // Delegates to Koin's plain factory rather than its viewModel definition; the reified T lets
    // factory register the definition under the concrete ViewModel type, and the upper bound
    // rejects types that are not ViewModels.
    factory(qualifier, definition)
}

/** The module's name for a Retrofit over the Jackson converter: RetrofitProvider calls it createRetrofit. */
private fun RetrofitProvider.provideRetrofit(baseUrl: String): Retrofit = createRetrofit(baseUrl)

