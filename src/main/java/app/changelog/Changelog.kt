/*
 * Holds one changelog entry as a plain title and description pair.
 */
package app.changelog

data class Changelog(
    val title: String,
    val description: String
)
