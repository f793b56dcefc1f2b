package app.ggs.ui

import android.content.Context
import androidx.room.Room
import com.cytaza.rtknet2.data.storage.room.GgsDatabase

/**
 * Opens the "ggs" database that keeps saved GGS points. Main-thread reads are allowed because
 * the non-suspend use cases read it from viewModelScope; a schema change rebuilds the file.
 */
class Cache(context: Context) {
    /**
     * When the schema changes, every table is dropped, so saved GGS points do not survive it.
     */
    val database: GgsDatabase = Room.databaseBuilder(context, GgsDatabase::class.java, "ggs")
        .fallbackToDestructiveMigration(true)
        .allowMainThreadQueries()
        .build()
}
