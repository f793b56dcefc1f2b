/*
 * Concrete Room database for the ggs table; it gives Room its open delegate and an invalidation
 * tracker for that table, declares no migrations, and builds its DAO lazily.
 */
package com.cytaza.rtknet2.data.storage.room

import androidx.room.RoomOpenDelegate
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.ggs.ui.GgsDao
import app.ggs.ui.GgsDao as GgsDao_Impl
import app.ggs.ui.RoomSchemaCallback
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class GgsDatabase_Impl : GgsDatabase() {
    /**
     * Kotlin's synchronized lazy builds one DAO on the first ggsDao call and reuses it afterwards.
     */
    private val _ggsDao = lazy<GgsDao> { GgsDao_Impl(this) }

    override fun createOpenDelegate(): RoomOpenDelegate {
        return RoomSchemaCallback(this)
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        val map = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // Only ggs is observed, with no shadow tables or views, so changes to any other table are
        // not reported to observers.
        return InvalidationTracker(this, map, viewTables, "ggs")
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
        map[GgsDao::class] = emptyList()
        return map
    }

    override fun ggsDao(): GgsDao {
        return _ggsDao.value
    }

    override fun clearAllTables() {
        // false means there are no foreign keys to handle; only the ggs table is emptied.
        performClear(false, "ggs")
    }

    /**
     * Called by RoomSchemaCallback.onOpen, which cannot reach the protected initialiser itself.
     */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
