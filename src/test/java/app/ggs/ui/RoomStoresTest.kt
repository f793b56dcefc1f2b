/*
 * Exercises the app's Room stores under Robolectric. Each test opens a store, repository or cache
 * over the application and writes rows through a DAO adapter, a DAO method, a repository or a
 * cache. It then reads the rows back with raw SQL or the store's own API to check column names,
 * converters and conflict handling. The adapter calls run inside performBlocking as a writable
 * transaction, which hands the block the connection the adapters write through. The station-sync
 * test takes its repository from Koin's GlobalContext, so it runs through the app's own wiring.
 */
package app.ggs.ui

import androidx.room.util.performBlocking
import app.geodata.BaseStationsStorage
import app.geodata.ContentNewsData
import app.geodata.GGSStorage
import app.geodata.GeodetikaOfficesStorage
import kotlinx.coroutines.runBlocking
import app.geodata.GeometryStationStorage
import app.geodata.NewsDataStorage
import app.geodata.PropertiesStationStorage
import app.geodata.TitleData
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.util.GeoPoint
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import com.cytaza.rtknet2.domain.repositories.BaseStationRepository

/** The hand-written Room databases: schema, the insert/update/delete adapters and the converters. */
@RunWith(RobolectricTestRunner::class)
class RoomStoresTest {
    /** App started Koin for this test; the next test's App starts it again. */
    @After
    fun stopApp() = stopKoin()

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only id, status and name vary between calls. The point and the ports 6030 and 6031 are
     * fixed, so every row can be checked against the same expected values.
     */
    private fun station(id: Long, status: Boolean, name: String = "MSK1") = BaseStationsStorage(
        GeoPoint(55.5, 37.25), 1700000000L, name, "Moscow", "Tverskaya 1", status, listOf(6030, 6031), id, null, false
    )

    @Test
    fun stationRowsAreInsertedAndUpdatedByTheAdapters() {
        val db = BaseStationStore(context).database
        val dao = db.baseStationDao()
        // Insert and update use the same id 7, so the update adapter has to find the row by its
        // key. The table ends with one row whose status has gone from true to false.
        performBlocking(db, false, true) { dao.insertAdapter.insert(it, station(7, true)) }
        performBlocking(db, false, true) { dao.updateAdapter.handle(it, station(7, false)) }

        // The query names each column, so renaming a column in the schema fails this test. The
        // point and the ports come back as text, which the DAO's converters parse.
        db.openHelper.readableDatabase.query("SELECT coordinatesBS, nameBS, placeBS, addressBS, statusBS, portBS, id FROM base_stations").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals(GeoPoint(55.5, 37.25), dao.converters.parsePoint(it.getString(0)))
            assertEquals(listOf("MSK1", "Moscow", "Tverskaya 1"), listOf(it.getString(1), it.getString(2), it.getString(3)))
            // The boolean status is stored as an integer, 0 for false.
            assertEquals(0, it.getInt(4))
            assertEquals(listOf(6030, 6031), dao.converters.parseIntList(it.getString(5)))
            assertEquals(7L, it.getLong(6))
        }
        // Closing first makes the next line open the file through a new open helper.
        db.close()
        // Opening again validates the stored schema against the one the callback expects.
        BaseStationStore(context).database.openHelper.readableDatabase.close()
    }

    @Test
    fun stationSyncUpdatesInsertsAndDeletesAndKeepsTheFavourite() {
        val repository = GlobalContext.get().get<BaseStationRepository>()
        // The first sync stores A, B and C, and B is then marked favourite by name.
        repository.saveCachedBaseStationList(listOf(station(1, true, "A"), station(2, true, "B"), station(3, true, "C")))
        repository.updateBaseFavouriteStatus("B", true)

        // The second list drops A and C, changes B's status and adds D. The store must end with
        // exactly B and D, with B's favourite flag surviving the update and D starting as not
        // favourite.
        repository.saveCachedBaseStationList(listOf(station(2, false, "B"), station(4, true, "D")))
        val stored = repository.getCurrentBaseStationList().associateBy { it.nameBS }
        assertEquals(setOf("B", "D"), stored.keys)
        assertEquals(false, stored.getValue("B").statusBS)
        assertEquals(true, stored.getValue("B").favouriteBS)
        assertEquals(false, stored.getValue("D").favouriteBS)
    }

    @Test
    fun officesAreCachedAndReadBackByTheDealerFlag() {
        val cache = DealersRepository(context)
        // The place is the table's key.
        fun office(name: String, dealer: Boolean, longitude: Double) =
            GeodetikaOfficesStorage(GeoPoint(56.8389, longitude), "Yekaterinburg", name, "Lenina 1", "+7 343", "a@b.ru", "b.ru", dealer)
        // One office and two dealers go into the same cache, and the two fetches split them by the
        // dealer flag.
        runBlocking { cache.saveDealers(listOf(office("Office", false, 60.6057), office("Dealer 1", true, 60.5), office("Dealer 2", true, 60.7))) }

        // The fetches return the storage type under a wider element type, hence the casts.
        val dealers = runBlocking { cache.fetchDealers() }.map { (it as GeodetikaOfficesStorage).name }
        val offices = runBlocking { cache.fetchDealersLocal() }.map { (it as GeodetikaOfficesStorage) }
        assertEquals(setOf("Dealer 1", "Dealer 2"), dealers.toSet())
        assertEquals(listOf("Office"), offices.map { it.name })
        // The office's point comes back from storage unchanged.
        assertEquals(GeoPoint(56.8389, 60.6057), offices[0].coordinates)
    }

    @Test
    fun ggsPointIsSavedAndRemoved() {
        val db = Cache(context).database
        // This DAO's insert and delete are called directly, without performBlocking.
        val dao = db.ggsDao()
        // The properties are positional, and the checks below use only the two-code list and the
        // name Pulkovo.
        val properties = PropertiesStationStorage(
            listOf(77), null, null, listOf(4284, 28407), true, null, null, "12", null, 5, null, null, null,
            null, 1987, null, "Pulkovo", null, 6500000.5, 2400000.25, "Leningrad"
        )
        val point = GGSStorage(0, "Feature", null, GeometryStationStorage("Point", listOf(30.3, 59.9)), properties)
        // The entity is inserted with id 0. The stored id is read back below and copied into the
        // entity, so the delete gets the row's key.
        dao.insert(point)

        val saved = db.openHelper.readableDatabase.query("SELECT id, geometry_coordinates, properties_epsgsRef, properties_name FROM ggs").use {
            it.moveToFirst()
            // Geometry and properties are flattened into prefixed columns, and lists are stored
            // joined by commas: [30.3, 59.9] becomes "30.3,59.9".
            assertEquals(listOf("30.3,59.9", "4284,28407", "Pulkovo"), listOf(it.getString(1), it.getString(2), it.getString(3)))
            point.copy(id = it.getInt(0))
        }
        dao.delete(saved)
        // No row is left once the delete has matched the key.
        db.openHelper.readableDatabase.query("SELECT * FROM ggs").use { assertEquals(0, it.count) }
    }

    @Test
    fun newsRowsAreReplacedById() {
        val db = NewsStore(context).database
        val dao = db.newsDao()
        // Both inserts use id 5 in one transaction, and only the second row's values are expected
        // to remain.
        performBlocking(db, false, true) {
            dao.insertAdapter.insert(it, NewsDataStorage(5, "2026-12-01", TitleData("Old"), ContentNewsData("<p>a</p>"), 3))
            dao.insertAdapter.insert(it, NewsDataStorage(5, "2026-12-02", TitleData("New"), ContentNewsData("<p>b</p>"), 4))
        }
        db.openHelper.readableDatabase.query("SELECT dateNews, title_renderedTitle, featuredMediaNews FROM news").use {
            assertEquals(1, it.count)
            it.moveToFirst()
            // The featured-media number 4 is read back as the string "4", and the title comes from
            // its embedded column title_renderedTitle.
            assertEquals(listOf("2026-12-02", "New", "4"), listOf(it.getString(0), it.getString(1), it.getString(2)))
        }
    }
}
