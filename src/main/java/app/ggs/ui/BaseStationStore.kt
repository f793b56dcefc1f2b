package app.ggs.ui

import android.content.Context
import androidx.room.Room
import com.cytaza.rtknet2.data.storage.room.BaseStationDatabase

/**
 * Opens the "base_stations" database that keeps the base stations list. Main-thread reads are allowed because
 * the non-suspend use cases read it from viewModelScope; a schema change rebuilds the file.
 */
class BaseStationStore(context: Context) {
    /**
     * When a schema version has no migration, every table is dropped, and the stored stations are
     * lost rather than migrated.
     */
    val database: BaseStationDatabase = Room.databaseBuilder(context, BaseStationDatabase::class.java, "base_stations")
        .fallbackToDestructiveMigration(true)
        .allowMainThreadQueries()
        .build()
}
