package app.ggs.ui

import androidx.sqlite.SQLiteStatement

// The short names under which the insert and update adapters call SQLiteStatement's binders.

internal fun SQLiteStatement.c(index: Int) = bindNull(index)

/**
 * Parameter indexes start at 1, as SQLite numbers them; c binds SQL NULL.
 */
internal fun SQLiteStatement.K(index: Int, value: String) = bindText(index, value)

internal fun SQLiteStatement.g(index: Int, value: Long) = bindLong(index, value)

internal fun SQLiteStatement.d(index: Int, value: Double) = bindDouble(index, value)
