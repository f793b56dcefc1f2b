package options

import metadata.SdkMetadata

/** The app-update library's internal request options, as the copied ValueFormatter creates them: the values it is given. */
class RequestOptions(
    val code: Int,
    val interactive: Boolean,
    val wantsDownload: Boolean,
    val sdkMetadata: Set<SdkMetadata>?,
    val version: Int,
)
