package metadata

/** The app-update library's internal SDK metadata, as the copied ValueFormatter puts it into request options. */
class SdkMetadata
