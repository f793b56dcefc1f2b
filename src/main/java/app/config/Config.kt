package app.config

/** The measurement library's internal service config, as the copied TypedHolder passes it on. */
class Config
