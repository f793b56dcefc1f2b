package app.ggs.ui

import android.content.Context
import androidx.room.Room
import com.cytaza.rtknet2.data.storage.room.NewsDatabase

/**
 * Opens the "news" database that keeps news posts. Main-thread reads are allowed because
 * the non-suspend use cases read it from viewModelScope; a schema change rebuilds the file.
 */
class NewsStore(context: Context) {
    /**
     * When the schema changes, news posts are dropped with every table rather than migrated.
     */
    val database: NewsDatabase = Room.databaseBuilder(context, NewsDatabase::class.java, "news")
        .fallbackToDestructiveMigration(true)
        .allowMainThreadQueries()
        .build()
}
