/*
 * Serves one Room insert adapter for three tables, with kind choosing both the SQL and the binder
 * that fills its parameters from one entity. Room asks createQuery for the statement, then calls
 * bind per entity, which dispatches on the same kind. The entity and owner must therefore match
 * that kind, or the casts inside the binder throw ClassCastException. Owner is the DAO whose
 * converters turn coordinates, string lists and objects into text, and booleans are sent as 1 or
 * 0.
 */
package app.ggs.ui

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.geodata.BaseStationsStorage
import app.geodata.GeodetikaOfficesStorage as GeodetikaOfficeStorage
import app.geodata.GGSStorage as GgsStorage
import app.ggs.ui.DealersDao as GeodetikaOfficeDao

// kind selects the table: 0 base stations, 1 offices, anything else GGS points.
class MultiInsertAdapter(
    val owner: Any,
    val kind: Int
) : EntityInsertAdapter<Any>() {

    /**
     * OR REPLACE deletes any row clashing on a unique key before inserting this one. The base
     * station and GGS queries wrap the id in nullif(?, 0): an id of 5 is stored as 5, while an id
     * of 0 is sent as NULL.
     */
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `base_stations` (`coordinatesBS`,`lastOnlineBS`,`nameBS`,`placeBS`,`addressBS`,`statusBS`,`portBS`,`id`,`distanceBS`,`favouriteBS`) VALUES (?,?,?,?,?,?,?,nullif(?, 0),?,?)"
        1 -> "INSERT OR REPLACE INTO `geodetika_offices` (`coordinates`,`city`,`name`,`address`,`phone`,`email`,`site`,`dealer`) VALUES (?,?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `ggs` (`id`,`type`,`bbox`,`geometry_type`,`geometry_coordinates`,`properties_regionsRef`,`properties_heightSystemsRef`,`properties_districtsRef`,`properties_epsgsRef`,`properties_isFFPDLocation`,`properties_isSelfCreate`,`properties_mainGeographyFeature`,`properties_index`,`properties_mark`,`properties_classRef`,`properties_signType`,`properties_gngStationStatusRef`,`properties_centerType`,`properties_epsgs`,`properties_surveyYear`,`properties_levelingType`,`properties_name`,`properties_description`,`properties_ordx`,`properties_ordy`,`properties_region`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Unknown kinds fall to GGS, matching the else branch in createQuery, so for any kind value
     * the SQL and the binder agree.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> bindBase(statement, entity)
            1 -> bindOffice(statement, entity)
            else -> bindGgs(statement, entity)
        }
    }

    /**
     * Fills ten positions in column order; the id goes to position 8, where the query's nullif
     * maps 0 to NULL.
     */
    private fun bindBase(statement: SQLiteStatement, entity: Any) {
        val item = entity as BaseStationsStorage
        val db = owner as GeoDatabaseDao
        val converters = db.converters

        val coordinates = converters.toCoordinateString(item.coordinatesBS)
        if (coordinates == null) statement.c(1) else statement.K(1, coordinates)

        val lastOnlineBS = item.lastOnlineBS
        if (lastOnlineBS == null) statement.c(2) else statement.g(2, lastOnlineBS)

        // The name has no null branch, so this column always receives the name text.
        statement.K(3, item.nameBS)

        val place = item.placeBS
        if (place == null) statement.c(4) else statement.K(4, place)

        val address = item.addressBS
        if (address == null) statement.c(5) else statement.K(5, address)

        // For example, statusBS true gives 1 and false gives 0; favouriteBS at position 10 follows
        // the same rule.
        statement.g(6, if (item.statusBS) 1L else 0L)

        val portBSValue = item.portBS
        // A null port stays null; any other value is serialized to JSON text by the object mapper.
        val portBS = if (portBSValue != null) converters.objectMapper.writeValueAsString(portBSValue) else null
        if (portBS == null) statement.c(7) else statement.K(7, portBS)

        statement.g(8, item.id)

        val distanceBS = item.distanceBS
        if (distanceBS == null) statement.c(9) else statement.d(9, distanceBS)

        statement.g(10, if (item.favouriteBS) 1L else 0L)
    }

    /**
     * Coordinates pass through the owner's converter and may come back null; the six text fields
     * and the dealer flag have no null branch.
     */
    private fun bindOffice(statement: SQLiteStatement, entity: Any) {
        val item = entity as GeodetikaOfficeStorage
        val db = owner as GeodetikaOfficeDao
        val coordinates = db.converters.toCoordinateString(item.coordinates)
        if (coordinates == null) statement.c(1) else statement.K(1, coordinates)
        statement.K(2, item.city)
        statement.K(3, item.name)
        statement.K(4, item.address)
        statement.K(5, item.phone)
        statement.K(6, item.email)
        statement.K(7, item.site)
        statement.g(8, if (item.dealer) 1L else 0L)
    }

    /**
     * Fills 26 positions: id, type and bbox, two geometry fields flattened from item.geometry,
     * then the properties columns in query order.
     */
    private fun bindGgs(statement: SQLiteStatement, entity: Any) {
        val item = entity as GgsStorage
        val db = owner as GgsDao
        val converters = db.converters

        // The id is widened to Long; an id of 0 becomes NULL through the query's nullif.
        statement.g(1, item.id.toLong())
        val type = item.type
        if (type == null) statement.c(2) else statement.K(2, type)

        // Lists are joined with commas, so a bbox of 30.5 and 50.4 gives "30.5,50.4"; a null list
        // stays null.
        val bbox = item.bbox?.joinToString(",")
        if (bbox == null) statement.c(3) else statement.K(3, bbox)

        val geometryType = item.geometry.type
        if (geometryType == null) statement.c(4) else statement.K(4, geometryType)
        val geometryCoordinates = item.geometry.coordinates?.joinToString(",")
        if (geometryCoordinates == null) statement.c(5) else statement.K(5, geometryCoordinates)

        // The four reference lists go through fromStringList, and a null result selects the null
        // branch.
        val propertiesRegionsRef = converters.fromStringList(item.properties.regionsRef)
        if (propertiesRegionsRef == null) statement.c(6) else statement.K(6, propertiesRegionsRef)
        val propertiesHeightSystemsRef = converters.fromStringList(item.properties.heightSystemsRef)
        if (propertiesHeightSystemsRef == null) statement.c(7) else statement.K(7, propertiesHeightSystemsRef)
        val propertiesDistrictsRef = converters.fromStringList(item.properties.districtsRef)
        if (propertiesDistrictsRef == null) statement.c(8) else statement.K(8, propertiesDistrictsRef)
        val propertiesEpsgsRef = converters.fromStringList(item.properties.epsgsRef)
        if (propertiesEpsgsRef == null) statement.c(9) else statement.K(9, propertiesEpsgsRef)

        // A nullable Boolean has three outcomes: null stays null, true becomes 1 and false becomes
        // 0, which is then widened to Long.
        val propertiesIsFFPDLocation = if (item.properties.isFFPDLocation == null) null else if (item.properties.isFFPDLocation!!) 1 else 0
        if (propertiesIsFFPDLocation == null) statement.c(10) else statement.g(10, propertiesIsFFPDLocation.toLong())
        val propertiesIsSelfCreate = if (item.properties.isSelfCreate == null) null else if (item.properties.isSelfCreate!!) 1 else 0
        if (propertiesIsSelfCreate == null) statement.c(11) else statement.g(11, propertiesIsSelfCreate.toLong())

        val propertiesMainGeographyFeature = item.properties.mainGeographyFeature
        if (propertiesMainGeographyFeature == null) statement.c(12) else statement.K(12, propertiesMainGeographyFeature)
        val propertiesIndex = item.properties.index
        if (propertiesIndex == null) statement.c(13) else statement.K(13, propertiesIndex)
        val propertiesMark = item.properties.mark
        if (propertiesMark == null) statement.c(14) else statement.K(14, propertiesMark)
        val propertiesClassRef = item.properties.classRef
        // Numeric references and the survey year are widened to Long before binding.
        if (propertiesClassRef == null) statement.c(15) else statement.g(15, propertiesClassRef.toLong())
        val propertiesSignType = item.properties.signType
        if (propertiesSignType == null) statement.c(16) else statement.K(16, propertiesSignType)
        val propertiesGngStationStatusRef = item.properties.gngStationStatusRef
        if (propertiesGngStationStatusRef == null) statement.c(17) else statement.g(17, propertiesGngStationStatusRef.toLong())
        val propertiesCenterType = item.properties.centerType
        if (propertiesCenterType == null) statement.c(18) else statement.K(18, propertiesCenterType)

        // Unlike the reference lists above, epsgs is serialized as JSON text.
        val propertiesEpsgs = item.properties.epsgs?.let { converters.objectMapper.writeValueAsString(it) }
        if (propertiesEpsgs == null) statement.c(19) else statement.K(19, propertiesEpsgs)

        val propertiesSurveyYear = item.properties.surveyYear
        if (propertiesSurveyYear == null) statement.c(20) else statement.g(20, propertiesSurveyYear.toLong())
        val propertiesLevelingType = item.properties.levelingType
        if (propertiesLevelingType == null) statement.c(21) else statement.K(21, propertiesLevelingType)
        val propertiesName = item.properties.name
        if (propertiesName == null) statement.c(22) else statement.K(22, propertiesName)
        val propertiesDescription = item.properties.description
        if (propertiesDescription == null) statement.c(23) else statement.K(23, propertiesDescription)
        val propertiesOrdx = item.properties.ordx
        if (propertiesOrdx == null) statement.c(24) else statement.d(24, propertiesOrdx)
        val propertiesOrdy = item.properties.ordy
        if (propertiesOrdy == null) statement.c(25) else statement.d(25, propertiesOrdy)
        // Region fills position 26, the final column of the GGS query.
        val propertiesRegion = item.properties.region
        if (propertiesRegion == null) statement.c(26) else statement.K(26, propertiesRegion)
    }
}
