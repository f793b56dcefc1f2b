/*
 * Room database base type that exposes a single GeoDatabaseDao accessor.
 */
package com.cytaza.rtknet2.data.storage.room

import androidx.room.RoomDatabase
import app.ggs.ui.GeoDatabaseDao

abstract class BaseStationDatabase : RoomDatabase() {
    abstract fun baseStationDao(): GeoDatabaseDao
}
