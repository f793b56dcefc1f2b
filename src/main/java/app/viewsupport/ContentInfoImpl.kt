package app.viewsupport

import android.view.ContentInfo

/** The view library's internal wrapper of the platform ContentInfo, as the copied TypedHolder creates it. */
class ContentInfoImpl(val info: ContentInfo)
