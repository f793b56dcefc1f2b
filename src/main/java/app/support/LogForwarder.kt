package app.support

import app.components.RuntimeComponent

/** The measurement library's internal log forwarder, as the copied TypedHolder reads its runtime. */
class LogForwarder : RuntimeComponent()
