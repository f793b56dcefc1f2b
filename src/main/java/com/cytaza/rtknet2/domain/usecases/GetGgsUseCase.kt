/*
 * Finds GGS stations inside the rectangle bounded by b1..b2 and l1..l2. Apart from type 666, it
 * posts one polygon search to ggsApi, then fetches each hit's details one by one, collects them as
 * GgsStorage and converts them with fromCachedStations.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.GgsStationRepository
import app.geodata.GGSStorage as GgsStorage
import com.cytaza.rtknet2.domain.repositories.GgsRepository
import com.cytaza.rtknet2.data.storage.models.Filter
import com.cytaza.rtknet2.data.storage.models.Geom
import com.cytaza.rtknet2.data.storage.models.StationSearchRequest
import com.cytaza.rtknet2.domain.models.GGS

class GetGgsUseCase(private val repo: GgsRepository) {
    suspend fun execute(
        b1: Double,
        l1: Double,
        b2: Double,
        l2: Double,
        types: List<Int>? = null
    ): List<GGS> {
        // Type 666 is served by the repository's own area lookup
        if (types != null && types.contains(666))
            return (repo as GgsStationRepository).getStationsInArea(b1, l1, b2, l2)
        val ggsApi = (repo as GgsStationRepository).ggsApi
        val cachedStations = mutableListOf<GgsStorage>()
        val result = try {
            // A null types list searches the six default codes 106 to 111.
            val stationCodes = types ?: listOf(106, 107, 108, 109, 111, 110)
            // One closed ring of (l, b) pairs: four corners plus the first repeated, e.g. b1=50,
            // l1=30, b2=51, l2=31 gives (30,50),(31,50),(31,51),(30,51),(30,50).
            val listPoints = listOf(
                listOf(
                    listOf(l1, b1),
                    listOf(l2, b1),
                    listOf(l2, b2),
                    listOf(l1, b2),
                    listOf(l1, b1)
                )
            )
            // Only the guid, status_ref and geom fields are asked for; guid is what the detail
            // calls below need.
            val request = StationSearchRequest(
                Filter(
                    stationCodes,
                    listOf(Geom("Polygon", listPoints))
                ), listOf("guid", "status_ref", "geom")
            )
            val response = ggsApi.searchStations(request).execute()
            // An unsuccessful search leaves the list empty rather than throwing.
            if (response.isSuccessful) {
                response.body()?.entities?.forEach {
                    // One blocking detail request per found entity, so n hits cost n+1 calls;
                    // unsuccessful responses and null bodies are skipped.
                    val ggsResponse = ggsApi.getStationDetail(it.properties.guid).execute()
                    if (ggsResponse.isSuccessful)
                        ggsResponse.body()?.let { response ->
                            cachedStations.add(response)
                        }
                }
            }
            cachedStations
        } catch (e: Exception) {
            e.printStackTrace()
            // An exception, such as a timeout of one detail call, keeps the stations gathered so
            // far.
            cachedStations
        }
        return GgsStationRepository.fromCachedStations(result)
    }


}
