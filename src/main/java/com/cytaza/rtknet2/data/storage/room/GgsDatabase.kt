/*
 * Room database base type that exposes a single GgsDao accessor.
 */
package com.cytaza.rtknet2.data.storage.room

import androidx.room.RoomDatabase
import app.ggs.ui.GgsDao

abstract class GgsDatabase : RoomDatabase() {
    abstract fun ggsDao(): GgsDao
}
