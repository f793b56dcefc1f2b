/*
 * Supplies Room with the create, drop, open and schema-check steps for four single-table
 * databases. Each step picks its branch by variant, which the chosen constructor fixes once: 0
 * base_stations, 1 geodetika_offices, 2 ggs, 3 news. Each variant's identity hash appears both in
 * its constructor and in the row that createAllTables writes to room_master_table, so the two must
 * change together. Room calls createAllTables on a fresh file, onPreMigrate before migrations,
 * onValidateSchema to compare the expected table with the one on disk, and onOpen once the
 * connection is ready. dropAllTables runs before tables are rebuilt in a destructive migration.
 */
package app.ggs.ui

import com.cytaza.rtknet2.data.storage.room.BaseStationDatabase_Impl
import com.cytaza.rtknet2.data.storage.room.DealersDatabase_Impl
import com.cytaza.rtknet2.data.storage.room.GgsDatabase_Impl
import com.cytaza.rtknet2.data.storage.room.NewsDatabase_Impl
import androidx.room.RoomDatabase as BaseDatabase
import androidx.room.RoomOpenDelegate as OpenDelegate
import androidx.room.util.TableInfo as TableSchema
import androidx.room.util.TableInfo.Column as TableColumn
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection as DbConnection
import androidx.sqlite.execSQL

/**
 * The primary constructor is private, so variant is always 0 to 3 and always matches the impl type
 * passed to the public constructor. The casts in onOpen depend on that pairing, and every else
 * branch handles only variant 3.
 */
class RoomSchemaCallback private constructor(
    val variant: Int,
    val database: BaseDatabase,
    version: Int,
    identityHash: String,
    legacyHash: String,
) : OpenDelegate(version, identityHash, legacyHash) {

    /**
     * Variant 0, schema version 3. The first hash must equal the one createAllTables writes to
     * room_master_table in branch 0; if they differ, Room refuses a file it created itself on the
     * next open.
     */
    constructor(impl: BaseStationDatabase_Impl) : this(0, impl, 3,
        "cdce40c23557febf144eee4e63a1334e", "ecc6bbb6ede3f6c8243076de8d064201")

    /**
     * Variant 1, version 1. With the destructive fallback that DealersRepository enables, raising
     * this version without a migration makes Room drop and recreate geodetika_offices.
     */
    constructor(impl: DealersDatabase_Impl) : this(1, impl, 1,
        "343ff9f0d956593b03a74f2d64336323", "e6250f49ba46a68ee6e40e49acb842e2")

    /**
     * Variant 2, version 7, the highest of the four; its first hash pairs with the insert in
     * createAllTables branch 2.
     */
    constructor(impl: GgsDatabase_Impl) : this(2, impl, 7,
        "eddfc09880a14672047b8c0d4e3505bf", "7fd9e17a03554285371ca4f46e495418")

    /**
     * Variant 3, version 1. Every else branch below runs only for this variant, because no
     * constructor yields a value above 3.
     */
    constructor(impl: NewsDatabase_Impl) : this(3, impl, 1,
        "3723d0995d9e058ae01025c11f8ff580", "604b3990ab04bc5fcea9c75bc64255da")

    /**
     * Creates the variant's entity table and Room's bookkeeping table. CREATE TABLE IF NOT EXISTS
     * lets this run again after dropAllTables, which removes only the entity table and leaves
     * room_master_table in place.
     */
    override fun createAllTables(connection: DbConnection) {
        when (variant) {
            0 -> {
                // Column types and NOT NULL flags here must match the column map in
                // onValidateSchema branch 0. For example, lastOnlineBS has no NOT NULL, so its
                // TableColumn passes false.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `base_stations` (`coordinatesBS` TEXT NOT NULL, `lastOnlineBS` INTEGER, `nameBS` TEXT NOT NULL, `placeBS` TEXT, `addressBS` TEXT, `statusBS` INTEGER NOT NULL, `portBS` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `distanceBS` REAL, `favouriteBS` INTEGER NOT NULL)")
                // room_master_table survives dropAllTables, so IF NOT EXISTS stops this from
                // failing after a destructive rebuild.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // The fixed key 42 keeps a single hash row. INSERT OR REPLACE overwrites that row
                // on a rebuild instead of failing on the duplicate key.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cdce40c23557febf144eee4e63a1334e')")
            }
            1 -> {
                // coordinates is the primary key, so two offices with the same coordinates text
                // cannot both be stored; the matching TableColumn passes primary key position 1.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `geodetika_offices` (`coordinates` TEXT NOT NULL, `city` TEXT NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `phone` TEXT NOT NULL, `email` TEXT NOT NULL, `site` TEXT NOT NULL, `dealer` INTEGER NOT NULL, PRIMARY KEY(`coordinates`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '343ff9f0d956593b03a74f2d64336323')")
            }
            2 -> {
                // Only id and geometry_coordinates are NOT NULL, and every other column may hold
                // null, matching the false flags in onValidateSchema branch 2.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `ggs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `bbox` TEXT, `geometry_type` TEXT, `geometry_coordinates` TEXT NOT NULL, `properties_regionsRef` TEXT, `properties_heightSystemsRef` TEXT, `properties_districtsRef` TEXT, `properties_epsgsRef` TEXT, `properties_isFFPDLocation` INTEGER, `properties_isSelfCreate` INTEGER, `properties_mainGeographyFeature` TEXT, `properties_index` TEXT, `properties_mark` TEXT, `properties_classRef` INTEGER, `properties_signType` TEXT, `properties_gngStationStatusRef` INTEGER, `properties_centerType` TEXT, `properties_epsgs` TEXT, `properties_surveyYear` INTEGER, `properties_levelingType` TEXT, `properties_name` TEXT, `properties_description` TEXT, `properties_ordx` REAL, `properties_ordy` REAL, `properties_region` TEXT)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eddfc09880a14672047b8c0d4e3505bf')")
            }
            else -> {
                // NewsInsertAdapter sends id 0 as NULL, so SQLite picks a new id for that row;
                // AUTOINCREMENT keeps it from reusing the ids of deleted rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateNews` TEXT NOT NULL, `featuredMediaNews` INTEGER NOT NULL, `title_renderedTitle` TEXT NOT NULL, `content_renderedContent` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3723d0995d9e058ae01025c11f8ff580')")
            }
        }
    }

    /**
     * Drops only the variant's entity table, never room_master_table. In a destructive migration
     * Room then calls createAllTables, which recreates the table empty, so every stored row is
     * lost.
     */
    override fun dropAllTables(connection: DbConnection) {
        when (variant) {
            0 -> connection.execSQL("DROP TABLE IF EXISTS `base_stations`")
            1 -> connection.execSQL("DROP TABLE IF EXISTS `geodetika_offices`")
            2 -> connection.execSQL("DROP TABLE IF EXISTS `ggs`")
            else -> connection.execSQL("DROP TABLE IF EXISTS `news`")
        }
    }

    /**
     * Every branch is empty, so a newly created file holds only what createAllTables wrote, with
     * no seed rows.
     */
    override fun onCreate(connection: DbConnection) {
        when (variant) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {}
        }
    }

    /**
     * Casts database back to the impl type that the constructors paired with this variant, then
     * passes it the open connection through initInvalidationTracker. A mismatched pair would throw
     * ClassCastException, which the private primary constructor prevents.
     */
    override fun onOpen(connection: DbConnection) {
        when (variant) {
            0 -> (database as BaseStationDatabase_Impl).initInvalidationTracker(connection)
            1 -> (database as DealersDatabase_Impl).initInvalidationTracker(connection)
            2 -> (database as GgsDatabase_Impl).initInvalidationTracker(connection)
            else -> (database as NewsDatabase_Impl).initInvalidationTracker(connection)
        }
    }

    /**
     * Every branch is empty, so nothing extra runs after migrations for any variant.
     */
    override fun onPostMigrate(connection: DbConnection) {
        when (variant) {
            0 -> {}
            1 -> {}
            2 -> {}
            else -> {}
        }
    }

    /**
     * Each branch makes the same dropFtsSyncTriggers call, so every variant clears Room's FTS sync
     * triggers before its migrations run.
     */
    override fun onPreMigrate(connection: DbConnection) {
        when (variant) {
            0 -> dropFtsSyncTriggers(connection)
            1 -> dropFtsSyncTriggers(connection)
            2 -> dropFtsSyncTriggers(connection)
            else -> dropFtsSyncTriggers(connection)
        }
    }

    // The two sets passed with the column map always stay empty here.
    override fun onValidateSchema(connection: DbConnection): OpenDelegate.ValidationResult {
        // Builds the expected table from a column map, reads the real table from the connection
        // and compares the two. A false result makes Room reject the open, and the message names
        // the table and model class, then prints both descriptions.
        when (variant) {
            0 -> {
                val _columnsBaseStationsStorage = LinkedHashMap<String, TableColumn>()
                // TableColumn takes the name, the declared type, notNull and the primary key
                // position. coordinatesBS is TEXT NOT NULL and not a key, so it passes true and 0.
                // Map equality ignores the order of the puts; only keys and values count.
                _columnsBaseStationsStorage.put("coordinatesBS", TableColumn("coordinatesBS", "TEXT", true, 0, null, 1))
                _columnsBaseStationsStorage.put("lastOnlineBS", TableColumn("lastOnlineBS", "INTEGER", false, 0, null, 1))
                _columnsBaseStationsStorage.put("nameBS", TableColumn("nameBS", "TEXT", true, 0, null, 1))
                _columnsBaseStationsStorage.put("placeBS", TableColumn("placeBS", "TEXT", false, 0, null, 1))
                _columnsBaseStationsStorage.put("addressBS", TableColumn("addressBS", "TEXT", false, 0, null, 1))
                _columnsBaseStationsStorage.put("statusBS", TableColumn("statusBS", "INTEGER", true, 0, null, 1))
                _columnsBaseStationsStorage.put("portBS", TableColumn("portBS", "TEXT", false, 0, null, 1))
                // id is the only key column, so its position is 1; nothing in TableColumn records
                // AUTOINCREMENT.
                _columnsBaseStationsStorage.put("id", TableColumn("id", "INTEGER", true, 1, null, 1))
                _columnsBaseStationsStorage.put("distanceBS", TableColumn("distanceBS", "REAL", false, 0, null, 1))
                _columnsBaseStationsStorage.put("favouriteBS", TableColumn("favouriteBS", "INTEGER", true, 0, null, 1))
                val _foreignKeysBaseStationsStorage = LinkedHashSet<Nothing>()
                val _indicesBaseStationsStorage = LinkedHashSet<Nothing>()
                val _infoBaseStationsStorage = TableSchema("base_stations", _columnsBaseStationsStorage, _foreignKeysBaseStationsStorage, _indicesBaseStationsStorage)
                // Reads the table as it stands in the open file, after any migrations have run.
                val _existingBaseStationsStorage = TableSchema.read(connection, "base_stations")
                // A difference in any column's type, nullability or key position fails the check,
                // for example a migration that adds lastOnlineBS as NOT NULL.
                return if (!_infoBaseStationsStorage.equals(_existingBaseStationsStorage)) {
                    OpenDelegate.ValidationResult(false, "base_stations(com.cytaza.rtknet2.data.storage.models.BaseStationsStorage).\n Expected:\n" + _infoBaseStationsStorage + "\n Found:\n" + _existingBaseStationsStorage)
                } else OpenDelegate.ValidationResult(true, null)
            }
            1 -> {
                val _columnsGeodetikaOfficesStorage = LinkedHashMap<String, TableColumn>()
                // Position 1 marks coordinates as the single primary key column, matching PRIMARY
                // KEY(`coordinates`) in createAllTables.
                _columnsGeodetikaOfficesStorage.put("coordinates", TableColumn("coordinates", "TEXT", true, 1, null, 1))
                _columnsGeodetikaOfficesStorage.put("city", TableColumn("city", "TEXT", true, 0, null, 1))
                _columnsGeodetikaOfficesStorage.put("name", TableColumn("name", "TEXT", true, 0, null, 1))
                _columnsGeodetikaOfficesStorage.put("address", TableColumn("address", "TEXT", true, 0, null, 1))
                _columnsGeodetikaOfficesStorage.put("phone", TableColumn("phone", "TEXT", true, 0, null, 1))
                _columnsGeodetikaOfficesStorage.put("email", TableColumn("email", "TEXT", true, 0, null, 1))
                _columnsGeodetikaOfficesStorage.put("site", TableColumn("site", "TEXT", true, 0, null, 1))
                _columnsGeodetikaOfficesStorage.put("dealer", TableColumn("dealer", "INTEGER", true, 0, null, 1))
                val _foreignKeysGeodetikaOfficesStorage = LinkedHashSet<Nothing>()
                val _indicesGeodetikaOfficesStorage = LinkedHashSet<Nothing>()
                val _infoGeodetikaOfficesStorage = TableSchema("geodetika_offices", _columnsGeodetikaOfficesStorage, _foreignKeysGeodetikaOfficesStorage, _indicesGeodetikaOfficesStorage)
                val _existingGeodetikaOfficesStorage = TableSchema.read(connection, "geodetika_offices")
                return if (!_infoGeodetikaOfficesStorage.equals(_existingGeodetikaOfficesStorage)) {
                    OpenDelegate.ValidationResult(false, "geodetika_offices(com.cytaza.rtknet2.data.storage.models.GeodetikaOfficesStorage).\n Expected:\n" + _infoGeodetikaOfficesStorage + "\n Found:\n" + _existingGeodetikaOfficesStorage)
                } else OpenDelegate.ValidationResult(true, null)
            }
            2 -> {
                val _columnsGGSStorage = LinkedHashMap<String, TableColumn>()
                // This map holds 26 columns, the same 26 as the ggs create statement. A column
                // added to one list and not the other makes every open at version 7 fail
                // validation.
                _columnsGGSStorage.put("id", TableColumn("id", "INTEGER", true, 1, null, 1))
                _columnsGGSStorage.put("type", TableColumn("type", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("bbox", TableColumn("bbox", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("geometry_type", TableColumn("geometry_type", "TEXT", false, 0, null, 1))
                // Apart from id, geometry_coordinates is the only column with notNull true, as in
                // the create statement.
                _columnsGGSStorage.put("geometry_coordinates", TableColumn("geometry_coordinates", "TEXT", true, 0, null, 1))
                _columnsGGSStorage.put("properties_regionsRef", TableColumn("properties_regionsRef", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_heightSystemsRef", TableColumn("properties_heightSystemsRef", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_districtsRef", TableColumn("properties_districtsRef", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_epsgsRef", TableColumn("properties_epsgsRef", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_isFFPDLocation", TableColumn("properties_isFFPDLocation", "INTEGER", false, 0, null, 1))
                _columnsGGSStorage.put("properties_isSelfCreate", TableColumn("properties_isSelfCreate", "INTEGER", false, 0, null, 1))
                _columnsGGSStorage.put("properties_mainGeographyFeature", TableColumn("properties_mainGeographyFeature", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_index", TableColumn("properties_index", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_mark", TableColumn("properties_mark", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_classRef", TableColumn("properties_classRef", "INTEGER", false, 0, null, 1))
                _columnsGGSStorage.put("properties_signType", TableColumn("properties_signType", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_gngStationStatusRef", TableColumn("properties_gngStationStatusRef", "INTEGER", false, 0, null, 1))
                _columnsGGSStorage.put("properties_centerType", TableColumn("properties_centerType", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_epsgs", TableColumn("properties_epsgs", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_surveyYear", TableColumn("properties_surveyYear", "INTEGER", false, 0, null, 1))
                _columnsGGSStorage.put("properties_levelingType", TableColumn("properties_levelingType", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_name", TableColumn("properties_name", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_description", TableColumn("properties_description", "TEXT", false, 0, null, 1))
                _columnsGGSStorage.put("properties_ordx", TableColumn("properties_ordx", "REAL", false, 0, null, 1))
                _columnsGGSStorage.put("properties_ordy", TableColumn("properties_ordy", "REAL", false, 0, null, 1))
                _columnsGGSStorage.put("properties_region", TableColumn("properties_region", "TEXT", false, 0, null, 1))
                val _foreignKeysGGSStorage = LinkedHashSet<Nothing>()
                val _indicesGGSStorage = LinkedHashSet<Nothing>()
                val _infoGGSStorage = TableSchema("ggs", _columnsGGSStorage, _foreignKeysGGSStorage, _indicesGGSStorage)
                val _existingGGSStorage = TableSchema.read(connection, "ggs")
                return if (!_infoGGSStorage.equals(_existingGGSStorage)) {
                    OpenDelegate.ValidationResult(false, "ggs(com.cytaza.rtknet2.data.storage.models.GGSStorage).\n Expected:\n" + _infoGGSStorage + "\n Found:\n" + _existingGGSStorage)
                } else OpenDelegate.ValidationResult(true, null)
            }
            else -> {
                val _columnsNewsDataStorage = LinkedHashMap<String, TableColumn>()
                // All five news columns are NOT NULL, so each one passes true; only id has a
                // primary key position.
                _columnsNewsDataStorage.put("id", TableColumn("id", "INTEGER", true, 1, null, 1))
                _columnsNewsDataStorage.put("dateNews", TableColumn("dateNews", "TEXT", true, 0, null, 1))
                _columnsNewsDataStorage.put("featuredMediaNews", TableColumn("featuredMediaNews", "INTEGER", true, 0, null, 1))
                _columnsNewsDataStorage.put("title_renderedTitle", TableColumn("title_renderedTitle", "TEXT", true, 0, null, 1))
                _columnsNewsDataStorage.put("content_renderedContent", TableColumn("content_renderedContent", "TEXT", true, 0, null, 1))
                val _foreignKeysNewsDataStorage = LinkedHashSet<Nothing>()
                val _indicesNewsDataStorage = LinkedHashSet<Nothing>()
                val _infoNewsDataStorage = TableSchema("news", _columnsNewsDataStorage, _foreignKeysNewsDataStorage, _indicesNewsDataStorage)
                val _existingNewsDataStorage = TableSchema.read(connection, "news")
                return if (!_infoNewsDataStorage.equals(_existingNewsDataStorage)) {
                    OpenDelegate.ValidationResult(false, "news(com.cytaza.rtknet2.data.storage.models.NewsDataStorage).\n Expected:\n" + _infoNewsDataStorage + "\n Found:\n" + _existingNewsDataStorage)
                } else OpenDelegate.ValidationResult(true, null)
            }
        }
    }
}
