/*
 * Room database base type that exposes a single NewsDao accessor.
 */
package com.cytaza.rtknet2.data.storage.room

import androidx.room.RoomDatabase
import app.ggs.ui.NewsDao

abstract class NewsDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao
}
