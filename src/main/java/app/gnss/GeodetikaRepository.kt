/*
 * Serves dealer and office directories, coordinate systems, base alerts, admins, hive bases and
 * CRS text by calling GeodetikaApi and turning storage models into domain models. Office and
 * dealer lookups read DealersRepository first and call the network only when the cache returns an
 * empty list, then write the fetched list back through saveDealers. refreshDealersAndOffices skips
 * the cache read and writes fresh replies into it. Every getter catches exceptions, prints the
 * stack trace and returns null, so callers cannot tell a failure from missing data.
 */
package app.gnss

import app.geodata.BaseAlertStorage
import app.geodata.CoordinateSystemStorage
import app.geodata.GeodetikaOfficesStorage as GeodetikaOfficeStorage
import app.ggs.ui.DealersRepository
import com.cytaza.rtknet2.data.storage.retrofit.GeodetikaApi
import com.cytaza.rtknet2.domain.models.Admins
import com.cytaza.rtknet2.domain.models.BaseAlert
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.models.HiveBase
import com.cytaza.rtknet2.domain.repositories.BaseRepository

class GeodetikaRepository(private val api: GeodetikaApi, private val dealerOfficeCache: DealersRepository) : BaseRepository {

    /**
     * Cache first: a non-empty local list is returned with no network call, so cached entries stay
     * until refreshDealersAndOffices runs. An empty cache triggers api.getOffices, and a null or
     * empty reply returns null without saving anything.
     */
    override suspend fun getOffices(): List<GeodetikaOffices>? {
        try {
            val officesLocal = dealerOfficeCache.fetchDealersLocal()
            // The cached list is cast to the storage type so the shared companion mapper can
            // convert it.
            if (officesLocal.isNotEmpty()) return mapToGeodetikaOffices(officesLocal as List<GeodetikaOfficeStorage>)

            val offices = api.getOffices()
            if (offices.isNullOrEmpty()) return null
            dealerOfficeCache.saveDealers(offices)
            return mapToGeodetikaOffices(offices)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Same cache-first flow as getOffices, but it reads fetchDealers and calls api.getDealers. The
     * fetched list goes into the same saveDealers call.
     */
    override suspend fun getDealers(): List<GeodetikaOffices>? {
        try {
            val officesLocal = dealerOfficeCache.fetchDealers()
            if (officesLocal.isNotEmpty()) return mapToGeodetikaOffices(officesLocal as List<GeodetikaOfficeStorage>)

            val offices = api.getDealers()
            if (offices.isNullOrEmpty()) return null
            dealerOfficeCache.saveDealers(offices)
            return mapToGeodetikaOffices(offices)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Unlike the getters, this has no try/catch, so network or storage exceptions reach the
     * caller. Dealers are saved before offices. A null reply skips its save, while an empty list
     * is still passed to saveDealers.
     */
    override suspend fun refreshDealersAndOffices(){
        val dealers = api.getDealers()
        if (dealers != null){
            dealerOfficeCache.saveDealers(dealers)
        }

        val offices = api.getOffices()
        if (offices != null){
            dealerOfficeCache.saveDealers(offices)
        }
    }

    /**
     * A pass-through with no caching. A null list from the API maps to null, and an exception is
     * printed and also gives null.
     */
    override suspend fun getCoordinateSystems(): List<CoordinateSystem>? {
        try {
            return mapToCoordinateSystems(api.getCoordinateSystems())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    override suspend fun getBaseAlerts(): List<BaseAlert>? {
        try {
            return mapToBaseAlerts(api.getBaseAlerts())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    override suspend fun getAdmins(): Admins? {
        try {
            // Only the admins field of the reply is carried into the domain Admins, and a null
            // reply gives null.
            return api.getAdmins()?.let { Admins(it.admins) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    override suspend fun getHiveBases(): List<HiveBase>? {
        try {
            // Each remote entry becomes a HiveBase from its rtknet and hive values, in the same
            // order.
            return api.getHiveBases()?.map { HiveBase(it.rtknet, it.hive) }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Returns the raw body as text only when the HTTP status is successful. A non-2xx status or a
     * missing body gives null. string() reads the whole body into memory at once.
     */
    override suspend fun getCrsText(crs: String): String? {
        try {
            val result = api.getCRSText(crs)
            return if (result.isSuccessful) {
                result.body()?.string()
            } else {
                null
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    companion object {
        /**
         * The == true comparison turns a null or false hideIfOnline into false, so the domain flag
         * is always a plain Boolean.
         */
        fun mapToBaseAlerts(remote: List<BaseAlertStorage>?): List<BaseAlert>? {
            return remote?.map {
                BaseAlert(
                    baseName = it.baseName,
                    dateTill = it.dateTill,
                    message = it.message,
                    hideIfOnline = it.hideIfOnline == true
                )
            }
        }

        fun mapToCoordinateSystems(remote: List<CoordinateSystemStorage>?): List<CoordinateSystem>? {
            return remote
                ?.map {
                    CoordinateSystem(
                        msk = it.msk,
                        zone = it.zone,
                        name = it.name,
                        survx = it.survx,
                        survstar = it.survstar,
                        text = it.text
                    )
                }
        }

        /**
         * A field-for-field copy used for both cached and freshly fetched lists, so a new office
         * field must be added here to reach the domain model.
         */
        fun mapToGeodetikaOffices(remote: List<GeodetikaOfficeStorage>?): List<GeodetikaOffices>? {
            return remote?.map {
                GeodetikaOffices(
                    coordinates = it.coordinates,
                    city = it.city,
                    name = it.name,
                    address = it.address,
                    phone = it.phone,
                    email = it.email,
                    site = it.site,
                    dealer = it.dealer,
                )
            }
        }
    }
}
