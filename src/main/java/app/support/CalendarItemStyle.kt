/*
 * Holds two static helpers that do not depend on each other. `computeErasedProjection` picks a
 * projection for a type parameter from the usage ordinal and the parameter's variance, and falls
 * back to the erased upper bound or a star projection. `create` reads a calendar item's four
 * margins from a styled attribute array, recycles the array and then checks the copied margins
 * before it returns a style. A bad style id or a negative margin throws, so a caller either gets a
 * style or an exception.
 */
package app.support

import android.content.Context
import android.graphics.Rect
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser as UpperBoundEraser
import app.builtins.BuiltInsLookup
import androidx.core.util.Preconditions as Checks
import app.descriptors.TypeParameter
import app.enums.EnumOrdinals
import app.erasure.TypeAttributes
import app.errors.BranchException
import com.google.android.material.shape.ShapeAppearanceModel as ShapeModel
import com.google.android.material.R.styleable as Styleables
import app.types.Projection
import app.types.Projections
import app.types.SimpleProjection
import kotlin.reflect.jvm.internal.impl.types.KotlinType as TypeRef
import com.google.android.material.resources.MaterialResources

class CalendarItemStyle(
    val mapUrl: Int
) {
    companion object {

        @JvmStatic
        fun computeErasedProjection(
            argument: TypeParameter,
            typeAttr: TypeAttributes,
            typeParameterUpperBoundEraser: UpperBoundEraser,
            erasedUpperBound: TypeRef
        ): Projection {
            // Non-raw attributes are rewritten to usage 1 before dispatch, so only raw attributes
            // keep their own usage.
            val attributes = if (typeAttr.isRaw) typeAttr else typeAttr.withUsage(1)
            // Example: ordinal 0, variance 3 and an erased bound whose constructor has no
            // parameters skip both earlier branches and end in a star projection.
            return when (EnumOrdinals.ordinal(attributes.usage)) {
                0, 1 -> {
                    // variance 2 is projected onto the default upper bound
                    val useDefaultBound = when (argument.variance) {
                        1, 3 -> false
                        2 -> true
                        else -> throw NullPointerException()
                    }
                    if (useDefaultBound) {
                        SimpleProjection(1, BuiltInsLookup.of(argument).defaultUpperBound())
                    } else if (erasedUpperBound.constructor.parameters.isNotEmpty()) {
                        SimpleProjection(3, erasedUpperBound)
                    } else {
                        Projections.starProjection(argument, attributes)
                    }
                }
                // Ordinal 2 ignores variance and returns the erased bound as it is.
                2 -> {
                    val upperBound = erasedUpperBound
                    SimpleProjection(1, upperBound)
                }
                else -> throw BranchException(13)
            }
        }

        @JvmStatic
        fun create(
            context: Context,
            styleResId: Int
        ): CalendarItemStyle {
            // A zero style id is rejected with an IllegalArgumentException before any attribute is
            // read.
            Checks.checkArgument(
                styleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0"
            )
            val styleable = context.obtainStyledAttributes(styleResId, Styleables.MaterialCalendarItem)
            // Absent attributes default to 0. Indices 0, 2, 1 and 3 become start, top, end and
            // bottom, in the order the Rect takes them as left, top, right and bottom.
            val marginStart =
                styleable.getDimensionPixelOffset(
                    0,
                    0
                )
            val marginTop =
                styleable.getDimensionPixelOffset(
                    2,
                    0
                )

            val marginEnd = styleable.getDimensionPixelOffset(
                1,
                0
            )
            val marginBottom =
                styleable.getDimensionPixelOffset(
                    3,
                    0
                )
            val margins = Rect(marginStart, marginTop, marginEnd, marginBottom)
            MaterialResources.getColorStateList(
                context,
                styleable,
                4
            )
            MaterialResources.getColorStateList(
                context,
                styleable,
                9
            )
            MaterialResources.getColorStateList(
                context,
                styleable,
                7
            )
            styleable.getDimensionPixelSize(8, 0)
            val shapeResId =
                styleable.getResourceId(
                    5,
                    0
                )
            val shapeAppearanceThemeOverlayResId =
                styleable.getResourceId(
                    6,
                    0
                )
            ShapeModel
                .builder(
                    context,
                    shapeResId,
                    shapeAppearanceThemeOverlayResId,
                )
                .build()
            // The array is recycled only after every attribute has been read, and nothing reads it
            // afterwards.
            styleable.recycle()
            // The new style carries only a fixed mapUrl, and none of the values read above are
            // stored in it.
            val style = CalendarItemStyle(
                21
            )
            // Example: a start margin of -4 fails here with an IllegalArgumentException after the
            // array is already recycled, so no style is returned.
            Checks.checkArgumentNonnegative(margins.left)
            Checks.checkArgumentNonnegative(margins.top)
            Checks.checkArgumentNonnegative(margins.right)
            Checks.checkArgumentNonnegative(margins.bottom)
            return style
        }

    }
}
