/*
 * Requests an NTRIP source table from the network client and cuts it down to the lines from the
 * first STR entry up to the end marker. Each line is split on semicolons into a UserBases record.
 * A line that cannot be split into enough fields becomes a placeholder record instead of aborting
 * the list. Entries whose identifier contains "[" are dropped. The rest are ordered alphabetically
 * without a position, or by distance from it.
 */
package com.cytaza.rtknet2.domain.usecases

import app.gnss.NtripClient
import org.osmdroid.util.GeoPoint as Coordinates
import com.cytaza.rtknet2.domain.repositories.NtripService
import com.cytaza.rtknet2.domain.models.UserBases

class GetUserBasesUseCase(private val repo: NtripService) {

    private fun distanceTo(userBases: UserBases, point: Coordinates): Double =
        Coordinates(userBases.latitude.toDouble(), userBases.longitude.toDouble()).distanceToAsDouble(point)

    fun execute(position: Coordinates?): List<UserBases> {
        // This requires repo to be NtripClient, whose request returns the raw response text that
        // is split into lines here.
        val response = (repo as NtripClient)
            .requestNtripData(2101, 5000, "", "", "")
        val sourceTableList = response.split("\n")
        // Keep the source table lines from the first STR entry up to ENDSOURCETABLE
        val strStartIndex = sourceTableList
            .indexOfFirst { it.trim().startsWith("STR;") }
        val endStartIndex = sourceTableList
            .indexOfFirst { it.trim() == "ENDSOURCETABLE" }
        val sourceTableCollector = if (strStartIndex != -1 && endStartIndex != -1) {
            sourceTableList.subList(strStartIndex, endStartIndex).joinToString("\n")
        } else ""
        val result = if (sourceTableCollector.isNotEmpty()) {
            sourceTableCollector
                .split("\n").map {
                    // A line with fewer than 18 fields makes list[n] throw, which is caught below.
                    // Fields after index 17 are ignored.
                    try {
                        val list = it.split(";")
                        UserBases(
                            list[0], list[1], list[2], list[3], list[4], list[5], list[6],
                            list[7], list[8], list[9], list[10], list[11], list[12], list[13],
                            list[14], list[15], list[16], list[17],
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        UserBases(
                            "str", "Ошибка парсинга", "Ошибка парсинга",
                            "Ошибка парсинга", "Ошибка парсинга", "Ошибка парсинга", "Ошибка парсинга",
                            "Ошибка парсинга", "Ошибка парсинга", "0.0", "0.0", "0", "0",
                            "Ошибка парсинга", "none", "N", "N", "9600",
                        )
                    }
                }
        } else emptyList()
        val list = result.filter { e -> !e.identifier.contains("[") }
        // Without a position, the sort ignores case in the identifier. With a position, the
        // nearest base comes first.
        return if (position == null) list.sortedBy { it.identifier.lowercase() }
        else list.sortedWith { bases1, bases2 ->
            compareValues(distanceTo(bases1, position), distanceTo(bases2, position))
        }
    }
}
