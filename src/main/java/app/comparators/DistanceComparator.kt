package app.comparators

import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import org.osmdroid.util.GeoPoint

/** Orders offices and dealers by their distance from [location], nearest first. */
class DistanceComparator(private val location: GeoPoint) : Comparator<GeodetikaOffices> {
    /**
     * Recomputes both distances on each comparison; Double.compareTo orders NaN after every
     * number.
     */
    override fun compare(a: GeodetikaOffices, b: GeodetikaOffices): Int =
        a.coordinates.distanceToAsDouble(location).compareTo(b.coordinates.distanceToAsDouble(location))
}
