package app.info

import java.io.Serializable

/**
 * What the generic info sheet shows: a title, a subtitle, up to four lines and an optional button
 * with its action.
 *
 * The sheet gets it as its "arg_obj" argument. The action is transient: callers pass objects that
 * cannot be serialized (ToolsAction holds a fragment, and Kotlin 2 lambdas are not serializable),
 * so when the saved state is written out the action is left behind; a sheet restored after the
 * process was killed shows its texts without the button.
 */
data class GenericInfoArgs(
    val title: String?,
    val subtitle: String?,
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val buttonText: String?,
    @Transient val buttonAction: (() -> Unit)?
) : Serializable

/** The same values under the name DispatchFunction 6 binds them by. */
typealias ViewModelParams = GenericInfoArgs
