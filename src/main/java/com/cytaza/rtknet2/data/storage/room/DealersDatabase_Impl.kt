/*
 * Concrete Room database for the geodetika_offices table; it gives Room its open delegate and an
 * invalidation tracker for that table, declares no migrations, and builds its DAO lazily.
 */
package com.cytaza.rtknet2.data.storage.room

import androidx.room.RoomOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.ggs.ui.DealersDao
import app.ggs.ui.DealersDao as DealersDao_Impl
import app.ggs.ui.RoomSchemaCallback
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class DealersDatabase_Impl : DealersDatabase() {
    /**
     * Kotlin's synchronized lazy builds one DAO on the first dealersDao call and reuses it
     * afterwards.
     */
    private val _dealersDao = lazy<DealersDao> { DealersDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return RoomSchemaCallback(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val map = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only geodetika_offices is observed, with no shadow tables or views, so changes elsewhere
        // are not reported to observers.
        return InvalidationTracker(this, map, viewTables, "geodetika_offices")
    }

    override fun createAutoMigrations(
        specs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): MutableList<Migration> {
        val list = mutableListOf<Migration>()
        return list
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        val set = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return set
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // The DAO is listed with no converter classes, so Room requires none for it.
        map[DealersDao::class] = emptyList()
        return map
    }

    override fun dealersDao(): DealersDao {
        return _dealersDao.value
    }

    override fun clearAllTables() {
        // false means there are no foreign keys to handle; only geodetika_offices is emptied.
        performClear(false, "geodetika_offices")
    }

    /**
     * Called by RoomSchemaCallback.onOpen, which cannot reach the protected initialiser itself.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
