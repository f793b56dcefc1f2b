/*
 * Opens the Room database file named "dealers" and runs its DAO's work through performSuspending.
 * Both fetches run read-only and outside a transaction, and differ only in the first flag given to
 * the query callable. A null result from either fetch becomes an empty list. saveDealers runs as a
 * writable transaction.
 */
package app.ggs.ui

import android.content.Context
import com.cytaza.rtknet2.data.storage.room.DealersDatabase
import androidx.room.Room as EntityAdapter
import androidx.room.util.performSuspending
import app.ggs.ui.DispatchFunction as SaveDealersCallable
import app.ggs.ui.GgsFunction as DealersQueryCallable

class DealersRepository(context: Context) {
    /**
     * When the version changes and no migration exists, Room drops and recreates the tables
     * instead of failing, so stored dealers are lost.
     */
    val database: DealersDatabase = EntityAdapter.databaseBuilder(context, DealersDatabase::class.java, "dealers").also {
        it.fallbackToDestructiveMigration(true)
    }.build() as DealersDatabase

    suspend fun fetchDealers(): List<*> {
        val dao = database.dealersDao()
        val liveGeodetikaDealers = performSuspending(dao.database, true, false, DealersQueryCallable(true, 1, dao)) as List<*>?
        return liveGeodetikaDealers ?: emptyList<Any>()
    }

    suspend fun fetchDealersLocal(): List<*> {
        val dao = database.dealersDao()
        val retList = performSuspending(dao.database, true, false, DealersQueryCallable(false, 1, dao)) as List<*>?
        return retList ?: emptyList<Any>()
    }

    suspend fun saveDealers(coordsList: List<*>) {
        val dao = database.dealersDao()
        performSuspending(dao.database, false, true, SaveDealersCallable(3, dao, coordsList))
    }
}
