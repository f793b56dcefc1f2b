/*
 * Keeps base station data in a local database reached through the store, refreshes it from the
 * remote API and turns stored rows into domain BaseStations. refreshStations writes a non-empty
 * API result into the database and returns what the database then holds. If anything throws, it
 * falls back to a list fetched from a fixed address. Favourite changes are written to the database
 * first, and the stored row is then published on stations, so readers of that flow see the flag as
 * it was saved.
 */
package app.gnss

import app.ggs.ui.BaseStationStore
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.domain.models.BaseStations
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.geodata.BaseStationsStorage
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository as BaseStationDataSource

class BaseStationRepository(
    private val baseStationStore: BaseStationStore,
    private val api: RtkHubApi,
) : BaseStationDataSource {

    /**
     * Replay of one lets a late collector receive the station whose favourite flag changed last.
     */
    private val mutableStations = MutableSharedFlow<BaseStations>(replay = 1)
    val stations: SharedFlow<BaseStations> = mutableStations.asSharedFlow()



    override fun getCurrentBaseStationList(): List<BaseStationsStorage> = baseStationStore.database.baseStationDao().getAll()

    override fun saveCachedBaseStationList(list: List<BaseStationsStorage>) = baseStationStore.database.baseStationDao().sync(list)

    /**
     * Saves the flag, then tells the collectors of [stations] about the station as it is stored now.
     */
    override fun updateBaseFavouriteStatus(name: String, status: Boolean) {
        val dao = baseStationStore.database.baseStationDao()
        dao.updateFavourite(name, status)
        // The row is read back instead of being built from the arguments, so the emitted value
        // carries every stored field. With duplicate names the first row wins, and an unknown name
        // emits nothing. tryEmit does not suspend, which lets this plain function publish.
        dao.getAll().firstOrNull { it.nameBS == name }?.let { mutableStations.tryEmit(mapToBaseStations(listOf(it)).first()) }
    }

    companion object {
    // Преобразование списка BaseStationsStorage в BaseStations
    fun mapToBaseStations(storageStations: List<BaseStationsStorage>): List<BaseStations> {
        // Copies field by field, and the only rename is the row's id going to idBS; an empty input
        // gives an empty list.
        return storageStations.map { storage ->
            BaseStations(
                coordinatesBS = storage.coordinatesBS,
                lastOnlineBS = storage.lastOnlineBS,
                nameBS = storage.nameBS,
                placeBS = storage.placeBS,
                addressBS = storage.addressBS,
                statusBS = storage.statusBS,
                portBS = storage.portBS,
                idBS = storage.id,
                distanceBS = storage.distanceBS,
                favouriteBS = storage.favouriteBS
            )
        }
    }
    }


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

    override suspend fun refreshStations(): List<BaseStations> {

        try {
            val newStations = api.getBaseStations()

            // An empty API answer leaves the database untouched, so the stations saved earlier are
            // still returned below.
            if (newStations.isNotEmpty()) {
                baseStationStore.database.baseStationDao().sync(newStations)
            }

            return mapToBaseStations(baseStationStore.database.baseStationDao().getAll())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // API or database failed: load the static station list instead
        return loadFallbackStations("https://stations.example/json-data/stations.json")
    }
}
