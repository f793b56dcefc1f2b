package app.ggs.ui

import app.database.Converters
import androidx.room.RoomDatabase as z_2

class GeoDatabaseDao(__db: z_2) {
    /**
     * The value 12 is passed through to Converters as given.
     */
    val converters: Converters = Converters(12)
    val database: z_2 = __db
    /**
     * Kind 0 selects the base_stations insert, and this DAO satisfies that adapter's owner cast.
     */
    val insertAdapter: MultiInsertAdapter = MultiInsertAdapter(this, 0)
    val updateAdapter: BaseStationUpdateAdapter = BaseStationUpdateAdapter(this)
}
