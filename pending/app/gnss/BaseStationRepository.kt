package app.gnss

import app.ggs.ui.AppComponent
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.domain.models.BaseStations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.geodata.BaseStationsStorage
import repository.BaseStationDataSource

class BaseStationRepository(
    private val appComponent: AppComponent,
    private val api: RtkHubApi,
) : BaseStationDataSource {

    /**
     * Replay of one lets late collectors receive the latest list, but nothing shown here emits to
     * it.
     */
    private val mutableStations = MutableSharedFlow<List<BaseStations>>(replay = 1)
    val stations: SharedFlow<List<BaseStations>> = mutableStations.asSharedFlow()



    // Преобразование списка BaseStationsStorage в BaseStations
    private fun mapToBaseStations(storageStations: List<BaseStationsStorage>): List<BaseStations> {
        return storageStations.map { storage ->
            BaseStations(
                coordinates = storage.coordinates,
                lastOnlineTime = storage.lastOnlineTime,
                identifier = storage.identifier,
                name = storage.name,
                place = storage.place,
                status = storage.status,
                ports = storage.ports,
                distance = storage.distance,
                favourite = storage.favourite
            )
        }
    }


    /**
     * Never throws: a non-success status, a null body or any exception all yield an empty list.
     */
    suspend fun loadFallbackStations(url: String): List<BaseStations> {
        return try {
            val response = api.getBaseStationsFallback(url)
            if (response.isSuccessful) {
                // Преобразуем данные в BaseStations
                val storageStations = response.body() ?: emptyList()
                mapToBaseStations(storageStations)
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * The cache is only overwritten when the API returns a non-empty list, so an empty reply keeps
     * the previously stored stations.
     */
    override suspend fun refreshStations(): List<BaseStations> {

        try {
            val newStations = api.getBaseStations()

            if (newStations.isNotEmpty()) {
                appComponent.database.baseStationsDao().insertAll(newStations)
            }

            // Reads back from the database rather than returning newStations, so the result
            // reflects stored state, including rows from earlier refreshes.
            return mapToBaseStations(appComponent.database.baseStationsDao().getAll())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // API or database failed: load the static station list instead
        return loadFallbackStations("https://stations.example/json-data/stations.json")
    }
}
