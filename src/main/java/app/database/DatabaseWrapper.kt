package app.database

import android.database.sqlite.SQLiteDatabase

/** The sqlite-framework library's internal FrameworkSQLiteDatabase (internal to that library), as the copied ValueFormatter caches it: the database it wraps. */
class DatabaseWrapper(val database: SQLiteDatabase)
