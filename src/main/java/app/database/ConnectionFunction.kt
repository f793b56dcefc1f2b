package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * A statement run on a DAO's connection; kind 4 empties the news table before the news are
 * replaced.
 */
class ConnectionFunction(val kind: Int) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        // Any kind other than 4 runs nothing and returns normally.
        when (kind) {
            4 -> connection.execSQL("DELETE FROM news")
        }
    }
}
