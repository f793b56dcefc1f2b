package app.viewsupport

/** The view library's internal content info, as the copied TypedHolder builds it around its implementation. */
class ContentInfoWrapper(val impl: ContentInfoImpl)
