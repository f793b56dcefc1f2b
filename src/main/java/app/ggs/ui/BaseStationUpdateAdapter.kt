/*
 * Binds one base station's fields into a Room update statement that is matched by the station's
 * id. Coordinate and port conversion come from the DAO's shared converters. Room takes the SQL
 * from createQuery, then calls bind for each entity, so the positions used in bind must follow the
 * SET column order.
 */
package app.ggs.ui

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.geodata.BaseStationsStorage

class BaseStationUpdateAdapter(val dao: GeoDatabaseDao) : EntityDeleteOrUpdateAdapter<Any>() {
    override fun createQuery(): String {
        // There are eleven parameters: ten SET values, then the id again for WHERE. OR ABORT stops
        // this statement on a constraint conflict.
        return "UPDATE OR ABORT `base_stations` SET `coordinatesBS` = ?,`lastOnlineBS` = ?,`nameBS` = ?,`placeBS` = ?,`addressBS` = ?,`statusBS` = ?,`portBS` = ?,`id` = ?,`distanceBS` = ?,`favouriteBS` = ? WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: Any) {
        val item = entity as BaseStationsStorage
        val converters = dao.converters

        val coordinates = converters.toCoordinateString(item.coordinatesBS)
        if (coordinates == null) statement.c(1) else statement.K(1, coordinates)

        val timestampLong = item.lastOnlineBS
        if (timestampLong == null) statement.c(2) else statement.g(2, timestampLong)

        statement.K(3, item.nameBS)

        val place = item.placeBS
        if (place == null) statement.c(4) else statement.K(4, place)

        val address = item.addressBS
        if (address == null) statement.c(5) else statement.K(5, address)

        statement.g(6, if (item.statusBS) 1L else 0L)

        val portBS = item.portBS?.let { converters.objectMapper.writeValueAsString(it) }
        if (portBS == null) statement.c(7) else statement.K(7, portBS)

        // The id is read once and reused for the WHERE parameter at the end, so SET `id` writes
        // back the same value the row is matched by.
        val id = item.id
        statement.g(8, id)

        val distanceBS = item.distanceBS
        if (distanceBS == null) statement.c(9) else statement.d(9, distanceBS)

        statement.g(10, if (item.favouriteBS) 1L else 0L)
        // WHERE `id` = ?
        statement.g(11, id)
    }
}
