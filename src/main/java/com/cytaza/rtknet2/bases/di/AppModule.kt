/*
 * Declares the Koin definitions for stations, GGS, dealers, news, weather, satellites, timezone,
 * geomagnetic forecast and geoid. Building the module only records the definitions. Each lambda
 * runs when its type is first resolved for a single, on every resolution for a factory, and once
 * per ViewModelStore for a viewModel. Every lambda hands its definition holder and the caller's
 * parameters (it) to from. Use cases and screens resolve the repositories through the interfaces
 * named by bind, so every interface a consumer asks for needs a matching bind clause here.
 */
package com.cytaza.rtknet2.bases.di

import app.basestation.details.BaseDetailsViewModel
import app.di.from
import app.di.serviceDefinition
import app.di.DefinitionFactory
import app.di.FactoryDefinitions
import app.di.ViewModelDefinitions
import app.di.ViewModelDefinitions2
import app.geomagnetic.ForecastViewModel
import app.ggs.list.GgsNameViewModel
import app.ggs.list.GgsPickerViewModel
import app.ggs.ui.BaseStationStore
import app.ggs.ui.Cache
import app.ggs.ui.DealersRepository
import app.ggs.ui.NewsStore
import app.gnss.BaseStationRepository
import app.gnss.GeodetikaRepository
import app.gnss.GgsStationRepository
import app.gnss.TimezoneRepositoryImpl
import app.gnss.KpForecastParser
import app.gnss.SatelliteRepository
import app.gnss.WeatherRepositoryImpl
import app.quaveto.ui.GeoidViewModel
import app.satellite.ui.SatelliteLoader
import app.stations.BaseStationsViewModel
import app.ui.callbacks.SatDetailsViewModel
import com.cytaza.rtknet2.domain.repositories.BaseRepository
import com.cytaza.rtknet2.domain.repositories.GeomagneticRepository
import com.cytaza.rtknet2.domain.repositories.GgsRepository
import com.cytaza.rtknet2.domain.repositories.TimezoneRepository
import com.cytaza.rtknet2.domain.repositories.WeatherDataSource
import com.cytaza.rtknet2.domain.usecases.ChangeBaseFavouriteStatusUseCase
import com.cytaza.rtknet2.domain.usecases.GetBaseAlertsUseCase
import com.cytaza.rtknet2.domain.usecases.GetCurrentBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetDealersUseCase
import com.cytaza.rtknet2.domain.usecases.GetGeomagneticForecastUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsFromRepoUseCase
import com.cytaza.rtknet2.domain.usecases.GetGgsUseCase
import com.cytaza.rtknet2.domain.usecases.GetHiveBaseUseCase
import com.cytaza.rtknet2.domain.usecases.GetLocalTimezoneUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.GetNewsUseCase
import com.cytaza.rtknet2.domain.usecases.GetOfficesUseCase
import com.cytaza.rtknet2.domain.usecases.GetQuavetoUseCase
import com.cytaza.rtknet2.domain.usecases.GetSatellitesUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherCurrentUseCase
import com.cytaza.rtknet2.domain.usecases.GetWeatherForecastUseCase
import com.cytaza.rtknet2.domain.usecases.ObserveFavoriteUpdatesUseCase
import com.cytaza.rtknet2.domain.usecases.RemoveGgsUseCase
import com.cytaza.rtknet2.domain.usecases.SaveGgsToRepoUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateBaseStationListUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateDealersUseCase
import com.cytaza.rtknet2.domain.usecases.UpdateNewsUseCase
import data.DataViewModel
import dealers.DealersViewModel
import ggs.GgsListViewModel
import news.NewsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository as BaseStationSource
import com.cytaza.rtknet2.domain.repositories.SatelliteRepository as SatelliteSource

/**
 * The module is built when this object is first accessed, which happens when a caller reads module
 * to load it.
 */
object AppModule {
    /**
     * Stations and the repositories behind them: the Room holders (one database connection
     * each), every server-backed repository bound by the interface its use cases ask for, the
     * station, GGS, dealer, news, weather, satellite and geoid use cases, and their screens.
     */
    val module: Module = module {
        // These four singles have no bind clause, so they are resolvable only by their own class.
        single { from<BaseStationStore>(DefinitionFactory(11), it) }
        single { from<Cache>(DefinitionFactory(9), it) }
        single { from<NewsStore>(DefinitionFactory(7), it) }
        single { from<DealersRepository>(DefinitionFactory(5), it) }

        // The domain interface is imported as BaseStationSource because
        // app.gnss.BaseStationRepository has the same simple name. The bind clause lets the single
        // be resolved either as the concrete class or through the interface.
        single { from<BaseStationRepository>(DefinitionFactory(3), it) } bind BaseStationSource::class
        single { from<GgsStationRepository>(DefinitionFactory(10), it) } bind GgsRepository::class
        single { from<GeodetikaRepository>(DefinitionFactory(6), it) } bind BaseRepository::class
        single { from<WeatherRepositoryImpl>(DefinitionFactory(1), it) } bind WeatherDataSource::class
        // SatelliteSource is the renamed domain SatelliteRepository. Without the alias it would
        // clash with the app.gnss class imported under the same simple name.
        single { from<SatelliteRepository>(DefinitionFactory(2), it) } bind SatelliteSource::class
        // Consumers asking for TimezoneRepository or GeomagneticRepository receive these single
        // instances through bind. Asking for the concrete class returns the same object.
        single { from<TimezoneRepositoryImpl>(DefinitionFactory(18), it) } bind TimezoneRepository::class
        single { from<KpForecastParser>(DefinitionFactory(19), it) } bind GeomagneticRepository::class

        // Factories run on every resolution, so each view model that requests a use case gets its
        // own instance. The repository singletons behind those use cases are still shared.
        factory { from<GetNewBaseStationListUseCase>(FactoryDefinitions(3), it) }
        factory { from<UpdateBaseStationListUseCase>(DefinitionFactory(25), it) }
        factory { from<GetCurrentBaseStationListUseCase>(FactoryDefinitions(7), it) }
        factory { from<ChangeBaseFavouriteStatusUseCase>(FactoryDefinitions(19), it) }
        factory { from<ObserveFavoriteUpdatesUseCase>(FactoryDefinitions(20), it) }
        factory { from<GetBaseAlertsUseCase>(FactoryDefinitions(17), it) }
        factory { from<GetHiveBaseUseCase>(FactoryDefinitions(18), it) }
        factory { from<GetLocalTimezoneUseCase>(FactoryDefinitions(9), it) }
        factory { from<GetWeatherCurrentUseCase>(FactoryDefinitions(12), it) }
        factory { from<GetWeatherForecastUseCase>(FactoryDefinitions(13), it) }
        factory { from<SaveGgsToRepoUseCase>(FactoryDefinitions(0), it) }
        factory { from<RemoveGgsUseCase>(FactoryDefinitions(1), it) }
        factory { from<GetGgsFromRepoUseCase>(FactoryDefinitions(2), it) }
        // Factories can take their holder from any of the imported definition types. Only the
        // holder and the forwarded parameters reach from.
        factory { from<GetGgsUseCase>(DefinitionFactory(27), it) }
        factory { from<GetOfficesUseCase>(DefinitionFactory(24), it) }
        factory { from<GetDealersUseCase>(DefinitionFactory(26), it) }
        factory { from<UpdateDealersUseCase>(FactoryDefinitions(10), it) }
        factory { from<GetNewsUseCase>(FactoryDefinitions(27), it) }
        factory { from<UpdateNewsUseCase>(FactoryDefinitions(28), it) }
        factory { from<GetSatellitesUseCase>(FactoryDefinitions(15), it) }
        factory { from<GetGeomagneticForecastUseCase>(FactoryDefinitions(11), it) }
        factory { from<GetQuavetoUseCase>(FactoryDefinitions(22), it) }

        // A viewModel is created through the requesting owner's ViewModelStore. A fragment or
        // activity that asks again with the same store gets the existing instance rather than
        // running the lambda.
        viewModel { from<BaseStationsViewModel>(ViewModelDefinitions(2, 11), it) }
        // Values passed with parametersOf at the call site arrive here as it and are forwarded
        // unchanged to from.
        viewModel { from<BaseDetailsViewModel>(serviceDefinition(28), it) }
        viewModel { from<GgsNameViewModel>(serviceDefinition(29), it) }
        viewModel { from<GgsPickerViewModel>(ViewModelDefinitions(2, 6), it) }
        viewModel { from<GgsListViewModel>(ViewModelDefinitions(2, 7), it) }
        viewModel { from<DealersViewModel>(ViewModelDefinitions(2, 9), it) }
        viewModel { from<DataViewModel>(ViewModelDefinitions2(9), it) }
        viewModel { from<NewsViewModel>(ViewModelDefinitions(2, 13), it) }
        viewModel { from<ForecastViewModel>(ViewModelDefinitions(2, 19), it) }
        viewModel { from<SatDetailsViewModel>(serviceDefinition(23), it) }
        viewModel { from<SatelliteLoader>(serviceDefinition(22), it) }
        // This is the last definition in the module. Adding a screen here only registers it; it
        // still has to be requested by a fragment or activity to be built.
        viewModel { from<GeoidViewModel>(ViewModelDefinitions2(8), it) }
    }
}
