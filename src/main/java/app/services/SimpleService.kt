package app.services

import app.config.Config
import com.google.android.gms.internal.measurement.c_2

/** The measurement library's internal service made from a config, as the copied TypedHolder creates it. */
class SimpleService(val config: Config, val support: c_2)
