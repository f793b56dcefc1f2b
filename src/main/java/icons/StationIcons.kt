package icons

import com.cytaza.rtknet2.R

/**
 * Icons of GGS points: one colour per group of classes (classRef as in GgsFunction's labels), and
 * a grey one for a point whose status (gngStationStatusRef) is set and is not 1, the "preserved"
 * state.
 */
object StationIcons {
    @JvmStatic
    fun iconFor(classRef: Int?, status: Int?): Int = when {
        // Status is checked first, so a lost point is grey whatever its class. A null status
        // counts as preserved.
        status != null && status != 1 -> R.drawable.ic_ggs_lost
        // ФАГС, ВГС, СГС-1
        classRef in 1..3 -> R.drawable.ic_ggs_fundamental
        // ГНС 4 класса
        classRef in 18..21 -> R.drawable.ic_ggs_levelling
        // ГГС 1 to 4 класса and anything unknown
        else -> R.drawable.ic_ggs_state
    }
}
