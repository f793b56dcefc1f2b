/*
 * Registers the network layer with Koin as singletons: one unnamed RetrofitProvider, nine named
 * Retrofit clients and nine named API services. Each definition builds its value by calling from
 * with the result of serviceDefinition for its number and the lookup parameters (it). Koin builds
 * a single once, so parameters passed on later lookups do not change it.
 */
package app.di

import com.cytaza.rtknet2.data.storage.retrofit.CatalogService
import com.cytaza.rtknet2.data.storage.retrofit.EpsgApi
import com.cytaza.rtknet2.data.storage.retrofit.ForecastService
import com.cytaza.rtknet2.data.storage.retrofit.GeodetikaApi
import com.cytaza.rtknet2.data.storage.retrofit.GgsApi
import com.cytaza.rtknet2.data.storage.retrofit.RetrofitProvider
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.data.storage.retrofit.SatelliteService
import com.cytaza.rtknet2.data.storage.retrofit.TimeApi
import com.cytaza.rtknet2.data.storage.retrofit.WeatherApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

object DependencyModule {
    /**
     * The network: one Retrofit per server, named "<Server>Retrofit" with the base URL that
     * ServiceDefinition gives it, and each server's API named "<Server>Api", the names the
     * repositories in DefinitionFactory ask for. Singletons, so all calls share one client.
     */
    val module: Module = module {
        // This is the only unnamed definition here, so it is resolved by type alone.
        single { from<RetrofitProvider>(serviceDefinition(13), it) }

        // All nine clients share the type Retrofit, so they can only be resolved by these
        // qualifiers; a lookup without a name matches none of them.
        single(named("GeodetikaRetrofit")) { from<Retrofit>(serviceDefinition(4), it) }
        single(named("GgsRetrofit")) { from<Retrofit>(serviceDefinition(6), it) }
        single(named("EpsgRetrofit")) { from<Retrofit>(serviceDefinition(8), it) }
        single(named("RtkHubRetrofit")) { from<Retrofit>(serviceDefinition(10), it) }
        single(named("RtknetRetrofit")) { from<Retrofit>(serviceDefinition(12), it) }
        single(named("TimeRetrofit")) { from<Retrofit>(serviceDefinition(15), it) }
        single(named("NoaaRetrofit")) { from<Retrofit>(serviceDefinition(17), it) }
        single(named("WeatherRetrofit")) { from<Retrofit>(serviceDefinition(19), it) }
        single(named("SatellitesRetrofit")) { from<Retrofit>(serviceDefinition(21), it) }

        // The qualifier does not always echo the interface: SatellitesApi is a SatelliteService,
        // RtknetApi a CatalogService and NoaaApi a ForecastService.
        single(named("SatellitesApi")) { from<SatelliteService>(serviceDefinition(3), it) }
        single(named("GeodetikaApi")) { from<GeodetikaApi>(serviceDefinition(5), it) }
        single(named("GgsApi")) { from<GgsApi>(serviceDefinition(7), it) }
        single(named("EpsgApi")) { from<EpsgApi>(serviceDefinition(9), it) }
        single(named("RtkHubApi")) { from<RtkHubApi>(serviceDefinition(11), it) }
        single(named("RtknetApi")) { from<CatalogService>(serviceDefinition(14), it) }
        single(named("TimeApi")) { from<TimeApi>(serviceDefinition(16), it) }
        single(named("NoaaApi")) { from<ForecastService>(serviceDefinition(18), it) }
        single(named("WeatherApi")) { from<WeatherApi>(serviceDefinition(20), it) }
    }
}
