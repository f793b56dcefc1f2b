/*
 * Turns a fixed string into one of several small operations picked by kind: deleting the base
 * station with that name on a Room connection, prefixing another string with it, or passing it
 * with a Parameter to one of three text converters. Kind 0 returns Unit and the others return the
 * produced string.
 */
package app.ggs.ui

import androidx.sqlite.SQLiteConnection
import parameters.Parameter
import com.cytaza.rtknet2.domain.usecases.ConvertToTextUseCase
import com.cytaza.rtknet2.domain.usecases.GetTextStringUseCase

class TextFunction(val text: String, val kind: Int) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                // Used for names dropped during the base station sync; a name with no row deletes
                // nothing.
                val statement = connection.prepare("DELETE FROM base_stations WHERE nameBS = ?")
                try {
                    statement.bindText(1, text)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val s = p1 as String
                // Adds text as a prefix only when it is missing: with text "x", "ab" becomes "xab"
                // and "xab" is returned unchanged.
                val alreadyPrefixed = s.startsWith(text)
                var result = if (alreadyPrefixed) {
                    if (s.length < text.length) text else s
                } else text + s
                return result
            }
            2 -> {
                val fragment = p1 as Parameter
                val humanReadable = ConvertToTextUseCase.mapToReadable(text, fragment)
                return humanReadable
            }
            3 -> {
                val r = p1 as Parameter
                val readable = GetTextStringUseCase.toReadableText(text, r)
                return readable
            }
            else -> {
                val p = p1 as Parameter
                val desc = p.toHumanReadable(text)
                return desc
            }
        }
        return Unit
    }
}
