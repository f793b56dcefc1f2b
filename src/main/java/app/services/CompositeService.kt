package app.services

import app.deps.Dependency
import com.google.android.gms.internal.measurement.c_2

/** The measurement library's internal service made from its dependencies, as the copied TypedHolder creates it. */
class CompositeService(
    val firstDependency: Dependency,
    val secondDependency: Dependency,
    val thirdDependency: Dependency,
    val fourthDependency: Dependency,
    val firstStore: Store,
    val secondStore: Store,
    val support: c_2,
)
