package app.info

import java.io.Serializable

/**
 * What the generic info sheet shows: a title, a subtitle, up to four lines and an optional button
 * with its action (a Kotlin lambda, serializable like every lambda, so it survives the Bundle).
 */
data class GenericInfoArgs(
    val title: String?,
    val subtitle: String?,
    val line1: String?,
    val line2: String?,
    val line3: String?,
    val line4: String?,
    val buttonText: String?,
    val buttonAction: (() -> Unit)?
) : Serializable

/** The same values under the name DispatchFunction 6 binds them by. */
typealias ViewModelParams = GenericInfoArgs
