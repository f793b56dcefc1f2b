/*
 * Turns in-app messaging protos into action, button and text models, and separately parses a kind
 * name with a numeric suffix. Each call works only on its arguments. The model builders turn empty
 * proto strings into null and throw IllegalArgumentException when a required color or text is
 * missing.
 */
package app.support

import android.text.TextUtils
import app.builders.ActionBuilder
import app.kinds.NameKind
import app.kinds.ParsedName
import app.models.ActionModel
import app.models.ButtonModel
import app.models.TextModel
import kotlin.reflect.jvm.internal.impl.name.FqName as PackageName
import app.protos.ActionProto
import app.protos.ButtonProto
import app.protos.TextProto

/**
 * The in-app messaging proto marshaller and the function-kind name parser that ModeDispatcher held
 * beside its app factory: library roles that no screen calls (waiting for the library-copies issue).
 */
object InAppMessageMarshaller {

        /**
         * Starts an ActionBuilder carrying the proto's link. The link stays unset when the proto's
         * link is empty.
         */
        @JvmStatic
        fun createBuilder(u: ActionProto): ActionBuilder {
            return ActionBuilder(3, false).apply {
                if (!TextUtils.isEmpty(u.getLink())) {
                    val value = u.getLink()
                    if (!TextUtils.isEmpty(value)) {
                        link = value
                    }
                }
            }
        }

        @JvmStatic
        fun buildButtonModel(u: ActionProto, w: ButtonProto): ActionModel {
            val builder = createBuilder(u)
            // A button proto equal to its default instance means no button, so the model carries
            // the link and a null button.
            if (w != ButtonProto.getDefaultInstance()) {
                val buttonBg = if (!TextUtils.isEmpty(w.getColor())) w.getColor() else null
                val text: TextModel? = if (w.hasText()) {
                    val b = w.getText()
                    val textValue = if (!TextUtils.isEmpty(b.getText())) b.getText() else null
                    val textColor = if (!TextUtils.isEmpty(b.getColor())) b.getColor() else null
                    // The checks run in this order: a missing text color throws first, then a
                    // missing button color, then missing text.
                    if (TextUtils.isEmpty(textColor)) {
                        throw IllegalArgumentException("Text model must have a color")
                    }
                    TextModel(textValue, textColor)
                } else null
                if (TextUtils.isEmpty(buttonBg)) {
                    throw IllegalArgumentException("Button model must have a color")
                }
                if (text == null) {
                    throw IllegalArgumentException("Button model must have text")
                }
                builder.button = ButtonModel(text, buttonBg)
            }
            return ActionModel(builder.link as String?, builder.button as ButtonModel?)
        }

        /**
         * Empty text becomes null and is allowed, but an empty color throws.
         */
        @JvmStatic
        fun buildTextModel(b: TextProto): TextModel {
            val textColor = if (!TextUtils.isEmpty(b.getColor())) b.getColor() else null
            val textValue = if (!TextUtils.isEmpty(b.getText())) b.getText() else null
            if (TextUtils.isEmpty(textColor)) {
                throw IllegalArgumentException("Text model must have a color")
            }
            return TextModel(textValue, textColor)
        }

        /**
         * Splits [entryStr] into a kind prefix of the given package and a decimal number after it.
         * Returns null if no prefix matches or the rest is not a non-empty run of digits.
         */
        @JvmStatic
        fun parseEnumEntry(entryStr: String, packageFqName: PackageName): ParsedName? {
            // The first NameKind in declaration order whose package matches and whose prefix
            // starts the string is chosen.
            val entry = NameKind.values().firstOrNull {
                it.packageFqName == packageFqName && entryStr.startsWith(it.prefix)
            } ?: return null

            val initEntry = entryStr.substring(entry.prefix.length)
            // A bare prefix such as "P" for prefix "P" returns null.
            if (initEntry.isEmpty()) return null
            var number = 0
            for (ch in initEntry) {
                val digit = ch - '0'
                // Any non-digit, such as a sign or a space, rejects the whole name. For prefix
                // "P", "P12" gives 1 and then 12.
                if (digit < 0 || digit >= 10) return null
                number = number * 10 + digit
            }
            return ParsedName(entry, number)
        }
}
