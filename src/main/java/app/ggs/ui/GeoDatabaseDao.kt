/*
 * Gives a Room database its base station reads and writes, running each one through
 * performBlocking with a callback object that holds this DAO and a selector number; the converters
 * and both adapters are fields here so those callbacks can reach them.
 */
package app.ggs.ui

import app.database.Converters
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.geodata.BaseStationsStorage
import app.ui.callbacks.UiCallback

class GeoDatabaseDao(__db: RoomDatabase) {
    val converters: Converters = Converters(12)
    val database: RoomDatabase = __db
    val insertAdapter: MultiInsertAdapter = MultiInsertAdapter(this, 0)
    val updateAdapter: BaseStationUpdateAdapter = BaseStationUpdateAdapter(this)

    /**
     * Runs read-only outside a transaction; the cast is unchecked, so element types are not
     * verified here.
     */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): List<BaseStationsStorage> =
        performBlocking(database, true, false, UiCallback(this, 2)) as List<BaseStationsStorage>

    /**
     * Writes inside a transaction and hands the callback a copy of the caller's list.
     */
    fun insertAll(list: List<BaseStationsStorage>) {
        performBlocking(database, false, true, DispatchFunction(1, this, ArrayList(list)))
    }

    fun updateFavourite(name: String, favourite: Boolean) {
        performBlocking(database, false, true, GgsFunction(favourite, 0, name))
    }

    /** Updates the stations that are stored, inserts the new ones and deletes the missing ones. */
    fun sync(list: List<BaseStationsStorage>) {
        // Invokes the callback directly on the calling thread rather than through performBlocking.
        DispatchFunction(0, this, list).invoke(Unit)
    }
}
