/*
 * Room database base type that exposes a single DealersDao accessor.
 */
package com.cytaza.rtknet2.data.storage.room

import androidx.room.RoomDatabase
import app.ggs.ui.DealersDao

abstract class DealersDatabase : RoomDatabase() {
    abstract fun dealersDao(): DealersDao
}
