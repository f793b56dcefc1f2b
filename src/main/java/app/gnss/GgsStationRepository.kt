/*
 * Looks up GGS stations inside a rectangle through RtkHubApi and keeps saved stations in a local
 * DAO reached through Cache. Area queries go only to the network and convert OmsStorage replies
 * with fromRemoteStations. Saved stations are inserted and removed as GgsStorage entities built by
 * toEntity. getGgsFromCache returns those entities unconverted, and fromCachedStations turns them
 * back into GGS. toEntity and fromCachedStations mirror each other field by field, so a property
 * added to one must be added to the other or it is lost when a station is saved and read back.
 */
package app.gnss

import app.geodata.GeometryStationStorage
import app.geodata.GGSStorage as GgsStorage
import app.geodata.OmsStorage
import app.geodata.Point2
import app.geodata.PropertiesStationStorage
import app.geodata.OmsRequest
import app.ggs.ui.Cache
import com.cytaza.rtknet2.domain.repositories.GgsRepository
import com.cytaza.rtknet2.data.storage.retrofit.GgsApi
import com.cytaza.rtknet2.data.storage.retrofit.RtkHubApi
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.models.GeometryStation
import com.cytaza.rtknet2.domain.models.PropertiesStation

class GgsStationRepository(private val ggsCache: Cache, val ggsApi: GgsApi, private val rtkHubApi: RtkHubApi) : GgsRepository {

    /**
     * The corners are sent crossed: the first Point2 takes x2 with y1 and the second takes x1 with
     * y2. For example, x1=37.5, y1=55.6, x2=37.8, y2=55.9 gives (37.8, 55.6) and (37.5, 55.9).
     * Values are narrowed to Float, so digits beyond float precision are dropped.
     */
    override suspend fun getStationsInArea(x1: Double, y1: Double, x2: Double, y2: Double): List<GGS> {
        val request = OmsRequest(
                Point2(x = x2.toFloat(), y = y1.toFloat()),
                Point2(x = x1.toFloat(), y = y2.toFloat())
        )
        try {
            // A null body and any exception both end in an empty list, so callers never get null
            // and cannot tell a failure from an empty area.
            val response = rtkHubApi.getOms(request).body()
            return if (response != null) fromRemoteStations(response) else emptyList()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return emptyList()
    }

    /**
     * Returns storage entities as stored, not GGS; pass them through fromCachedStations to get
     * domain objects.
     */
    override fun getGgsFromCache(): List<GgsStorage> = ggsCache.database.ggsDao().getAll()

    /**
     * These DAO calls are not suspend functions, so they run synchronously on whatever thread
     * calls them.
     */
    override fun saveCachedGgs(ggs: GGS) = ggsCache.database.ggsDao().insert(toEntity(ggs))

    /**
     * The delete call receives a freshly built entity rather than a stored instance, so which row
     * goes depends on how the DAO matches entities.
     */
    override fun removeGgs(ggs: GGS) = ggsCache.database.ggsDao().delete(toEntity(ggs))

    companion object {

        // Splits the domain station into separate geometry and properties storage objects and
        // wraps them with id, type and bbox. Every properties field is copied one to one.
        fun toEntity(ggs: GGS): GgsStorage {
            val geometry = GeometryStationStorage(
                    type = ggs.geometry.type,
                    coordinates = ggs.geometry.coordinates
            )

            val properties = PropertiesStationStorage(
                    regionsRef = ggs.properties.regionsRef,
                    heightSystemsRef = ggs.properties.heightSystemsRef,
                    districtsRef = ggs.properties.districtsRef,
                    epsgsRef = ggs.properties.epsgsRef,
                    isFFPDLocation = ggs.properties.isFFPDLocation,
                    isSelfCreate = ggs.properties.isSelfCreate,
                    mainGeographyFeature = ggs.properties.mainGeographyFeature,
                    index = ggs.properties.index,
                    mark = ggs.properties.mark,
                    classRef = ggs.properties.classRef,
                    signType = ggs.properties.signType,
                    gngStationStatusRef = ggs.properties.gngStationStatusRef,
                    surveyYear = ggs.properties.surveyYear,
                    levelingType = ggs.properties.levelingType,
                    name = ggs.properties.name,
                    description = ggs.properties.description,
                    ordx = ggs.properties.ordx,
                    ordy = ggs.properties.ordy,
                    region = ggs.properties.region,
                    centerType = ggs.properties.centerType,
                    epsgs = ggs.properties.epsgs
            )

            return GgsStorage(
                    id = ggs.id,
                    type = ggs.type,
                    bbox = ggs.bbox,
                    geometry = geometry,
                    properties = properties
            )
        }

        // Remote entries carry only a position and five descriptive fields. id, type, bbox, the
        // geometry type and the remaining properties are left at the model defaults.
        fun fromRemoteStations(remote: List<OmsStorage>): List<GGS> {
            return remote.map {
                GGS(
                        geometry = GeometryStation(
                                coordinates = listOf(it.lon, it.lat)
                        ),
                        properties = PropertiesStation(
                                name = it.name,
                                description = it.description,
                                ordx = it.ordx,
                                ordy = it.ordy,
                                region = it.region
                        )
                )
            }
        }

        // The inverse of toEntity: rebuilds the nested geometry and properties from stored values,
        // so a list from getGgsFromCache becomes GGS with every copied field restored.
        fun fromCachedStations(cached: List<GgsStorage>): List<GGS> {
            return cached.map {
                GGS(
                        id = it.id,
                        type = it.type,
                        bbox = it.bbox,
                        geometry = GeometryStation(
                                type = it.geometry.type,
                                coordinates = it.geometry.coordinates
                        ),
                        properties = PropertiesStation(
                                regionsRef = it.properties.regionsRef,
                                heightSystemsRef = it.properties.heightSystemsRef,
                                districtsRef = it.properties.districtsRef,
                                epsgsRef = it.properties.epsgsRef,
                                isFFPDLocation = it.properties.isFFPDLocation,
                                isSelfCreate = it.properties.isSelfCreate,
                                mainGeographyFeature = it.properties.mainGeographyFeature,
                                index = it.properties.index,
                                mark = it.properties.mark,
                                classRef = it.properties.classRef,
                                signType = it.properties.signType,
                                gngStationStatusRef = it.properties.gngStationStatusRef,
                                surveyYear = it.properties.surveyYear,
                                levelingType = it.properties.levelingType,
                                name = it.properties.name,
                                description = it.properties.description,
                                ordx = it.properties.ordx,
                                ordy = it.properties.ordy,
                                region = it.properties.region,
                                centerType = it.properties.centerType,
                                epsgs = it.properties.epsgs
                        )
                )
            }
        }
    }
}
