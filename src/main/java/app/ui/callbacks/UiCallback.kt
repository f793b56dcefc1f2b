/*
 * Runs one of many unrelated handlers through a single function object: a caller builds it with a
 * target and an integer kind, then invokes it with one argument, and the when in invoke casts both
 * to whatever that branch expects. Most branches bind data into a fragment's views or install a
 * new RecyclerView adapter and return Unit. Kinds 2 and 3 read a whole table through a
 * SQLiteConnection into lists of storage objects, closing the statement whatever happens. Kind 4
 * calls a stored lambda, kind 8 configures a Koin application, and kind 13 formats collection
 * elements. No state is shared between calls; target and kind are fixed at construction, so every
 * branch depends only on them and the argument.
 */
package app.ui.callbacks

import app.geomagnetic.MultiTypeAdapter
import app.adminlogin.AdminLoginCallback
import android.view.View
import androidx.core.os.bundleOf
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import com.cytaza.rtknet2.app.App
import com.cytaza.rtknet2.changelog.ui.ChangelogDialogFragment
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.Satellite
import com.cytaza.rtknet2.domain.models.Settings
import com.cytaza.rtknet2.domain.models.UserPoint
import com.cytaza.rtknet2.geomagnetic.ui.GeomagneticDialogFragment
import com.cytaza.rtknet2.office_details.ui.DetailsOfficeDialogFragment
import com.cytaza.rtknet2.presentation.ui.adminlogin.AdminLoginDialogFragment
import com.cytaza.rtknet2.presentation.ui.news.NewsDialogFragment
import com.cytaza.rtknet2.presentation.ui.notification.NotificationDetailsFragment
import com.cytaza.rtknet2.presentation.ui.settings.SettingsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointDetailsDialogFragment
import com.cytaza.rtknet2.presentation.ui.userpoint.PointEditDialogFragment
import com.cytaza.rtknet2.presentation.ui.userport.UserPortDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.details.SatDetailsDialogFragment
import com.cytaza.rtknet2.satellite_map.ui.main.SatelliteMapFragment
import comparators.NewsComparator
import app.ggs.ui.GeoDatabaseDao
import app.ggs.ui.GgsDao
import di.appModule
import di.dataModule
import di.domainModule
import di.viewModelModule
import formatting.DateFormatter
import app.quaveto.ui.MultiTypeListAdapter
import app.di.AppModules
import modules.databaseModule
import network.networkModule
import office.OfficeClickListener
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.osmdroid.util.GeoPoint
import app.ui.point.PointDetailsClickListener
import app.geodata.BaseStationsStorage
import app.geodata.GeometryStationStorage
import app.geodata.GGSStorage as GgsStorage
import app.geodata.PropertiesStationStorage
import uiutils.showMessage
import uiutils.styleWindow

// One function object shared by many callers; [kind] selects which handler runs for the argument.
class UiCallback(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Chooses the branch by kind, casts target and p1 to that branch's types, and returns the
     * branch's value: Unit for view binding, an ArrayList for the table reads, a String for kind
     * 13, or whatever the stored lambda or setIcon returns. Any kind not listed, including
     * negative ones, lands in the else branch and is treated as the USB port dialog. The generic
     * casts (List<Any>, List<Map<String, Any>>, () -> Any?) only check the erased type, so a list
     * with the wrong element type fails later, when the adapter uses it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
                // Fills the satellite details dialog from one Satellite; p1 must be a non-null
                // Satellite, or the cast throws before any view changes.
                0 -> {
                    val sat = p1 as Satellite
                    with(target as SatDetailsDialogFragment) {
                        // All five views are overwritten on every call, so invoking again with
                        // another satellite fully replaces what is shown.
                        binding.apply {
                            // Numbers are turned into text with toString before going in as format
                            // arguments, so each one fills a text placeholder.
                            satIdTxt.text = getString(2131886630, sat.satelliteId.toString())
                            satNameTxt.text = sat.satelliteName
                            // The icon is chosen from the whole Satellite object by
                            // DateFormatter.satelliteIcon, not from a single field.
                            satImg.setImageResource(DateFormatter.satelliteIcon(sat))
                            launchTxt.text = getString(2131886372, sat.launchDate)
                            altitudeTxt.text = getString(2131886629, sat.altitude.toString())
                        }
                    }
                    // Without this Unit the branch would return the binding object produced by
                    // apply.
                    Unit
                }

                // Opens a fresh details dialog for the tapped satellite; the satellite travels in
                // the arguments Bundle, so bundleOf must accept its type (Parcelable or
                // Serializable) or it throws IllegalArgumentException.
                1 -> {
                    val sat = p1 as Satellite
                    val mapFragment = target as SatelliteMapFragment
                    SatDetailsDialogFragment().apply {
                        arguments = bundleOf("satellite_details" to sat)
                    }.show(mapFragment.parentFragmentManager, "details")
                    // mapFragment.dialog is null when the map fragment is not itself shown as a
                    // dialog, and styleWindow then receives a null window.
                    styleWindow(mapFragment.dialog?.window, mapFragment.requireContext())
                    Unit
                }

                // Reads all rows of base_stations into storage entities.
                2 -> {
                    // The DAO is used only for its converters; the rows come through the
                    // connection that Room passes in as p1.
                    val dao = target as GeoDatabaseDao
                    val _connection = p1 as SQLiteConnection
                    // The statement is closed in the finally block, so it is released even when a
                    // column lookup, a converter or checkNotNull throws partway through.
                    val _stmt = _connection.prepare("SELECT * FROM base_stations")
                    try {
                        // Every column index is looked up by name before any row is read, so a
                        // missing column throws at once, and the order of columns in the table
                        // does not matter.
                        val _columnIndexOfCoordinates: Int = getColumnIndexOrThrow(_stmt, "coordinatesBS")
                        val _columnIndexOfLastOnline: Int = getColumnIndexOrThrow(_stmt, "lastOnlineBS")
                        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "nameBS")
                        val _columnIndexOfPlace: Int = getColumnIndexOrThrow(_stmt, "placeBS")
                        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "addressBS")
                        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "statusBS")
                        val _columnIndexOfPort: Int = getColumnIndexOrThrow(_stmt, "portBS")
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distanceBS")
                        val _columnIndexOfFavourite: Int = getColumnIndexOrThrow(_stmt, "favouriteBS")
                        val _result = ArrayList<BaseStationsStorage>()
                        // step() advances one row and returns false after the last, so an empty
                        // table yields an empty list, not null.
                        while (_stmt.step()) {
                            val _item: BaseStationsStorage
                            val _tmpCoordinates: String?
                            if (_stmt.isNull(_columnIndexOfCoordinates)) {
                                _tmpCoordinates = null
                            } else {
                                _tmpCoordinates = _stmt.getText(_columnIndexOfCoordinates)
                            }
                            // parsePoint receives the raw text, possibly null; coordinates are
                            // required, so a null result makes checkNotNull throw
                            // IllegalStateException and the whole read fails instead of skipping
                            // the row.
                            val _tmpCoordinates_1: GeoPoint? = dao.converters.parsePoint(_tmpCoordinates)
                            checkNotNull(_tmpCoordinates_1) {
                                "Expected NON-NULL 'org.osmdroid.util.GeoPoint', but it was NULL."
                            }
                            val _tmpLastOnline: Long?
                            if (_stmt.isNull(_columnIndexOfLastOnline)) {
                                _tmpLastOnline = null
                            } else {
                                _tmpLastOnline = _stmt.getLong(_columnIndexOfLastOnline)
                            }
                            val _tmpName: String
                            // Name, status, id and favourite are read without isNull checks,
                            // matching the non-null parameters they fill.
                            _tmpName = _stmt.getText(_columnIndexOfName)
                            val _tmpPlace: String?
                            if (_stmt.isNull(_columnIndexOfPlace)) {
                                _tmpPlace = null
                            } else {
                                _tmpPlace = _stmt.getText(_columnIndexOfPlace)
                            }
                            val _tmpAddress: String?
                            if (_stmt.isNull(_columnIndexOfAddress)) {
                                _tmpAddress = null
                            } else {
                                _tmpAddress = _stmt.getText(_columnIndexOfAddress)
                            }
                            val _tmpStatus: Boolean
                            // Booleans are stored as integers: 0 reads as false and any other
                            // value, such as 1, reads as true.
                            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt() != 0
                            val _tmpPort: String?
                            if (_stmt.isNull(_columnIndexOfPort)) {
                                _tmpPort = null
                            } else {
                                _tmpPort = _stmt.getText(_columnIndexOfPort)
                            }
                            val _tmpPort_1: List<Int>?
                            _tmpPort_1 = dao.converters.parseIntList(_tmpPort)
                            val _tmpId: Long
                            _tmpId = _stmt.getLong(_columnIndexOfId)
                            val _tmpDistance: Double?
                            if (_stmt.isNull(_columnIndexOfDistance)) {
                                _tmpDistance = null
                            } else {
                                _tmpDistance = _stmt.getDouble(_columnIndexOfDistance)
                            }
                            val _tmpFavourite: Boolean
                            _tmpFavourite = _stmt.getLong(_columnIndexOfFavourite).toInt() != 0
                            // Arguments are positional, so their order must follow
                            // BaseStationsStorage's constructor, not the order of the columns.
                            _item =
                                BaseStationsStorage(_tmpCoordinates_1, _tmpLastOnline, _tmpName, _tmpPlace, _tmpAddress, _tmpStatus, _tmpPort_1, _tmpId, _tmpDistance, _tmpFavourite)
                            _result.add(_item)
                        }
                        // The list is the value of the try expression; it is returned once finally
                        // has closed the statement.
                        _result
                    } finally {
                        _stmt.close()
                    }
                }

                // Reads all rows of ggs into storage entities.
                3 -> {
                    // Same pattern as kind 2, but each ggs row is rebuilt into three nested
                    // objects: a GgsStorage holding a GeometryStationStorage and a
                    // PropertiesStationStorage.
                    val dao = target as GgsDao
                    val _connection = p1 as SQLiteConnection
                    val _stmt = _connection.prepare("SELECT * FROM ggs")
                    try {
                        // Nested fields live in flat columns prefixed with geometry_ or
                        // properties_; the prefixes exist only in the column names and are dropped
                        // when the nested objects are built.
                        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                        val _columnIndexOfBbox: Int = getColumnIndexOrThrow(_stmt, "bbox")
                        val _columnIndexOfGeometryType: Int = getColumnIndexOrThrow(_stmt, "geometry_type")
                        val _columnIndexOfGeometryCoordinates: Int = getColumnIndexOrThrow(_stmt, "geometry_coordinates")
                        val _columnIndexOfPropertiesRegionsRef: Int = getColumnIndexOrThrow(_stmt, "properties_regionsRef")
                        val _columnIndexOfPropertiesHeightSystemsRef: Int = getColumnIndexOrThrow(_stmt, "properties_heightSystemsRef")
                        val _columnIndexOfPropertiesDistrictsRef: Int = getColumnIndexOrThrow(_stmt, "properties_districtsRef")
                        val _columnIndexOfPropertiesEpsgsRef: Int = getColumnIndexOrThrow(_stmt, "properties_epsgsRef")
                        val _columnIndexOfPropertiesIsFFPDLocation: Int = getColumnIndexOrThrow(_stmt, "properties_isFFPDLocation")
                        val _columnIndexOfPropertiesIsSelfCreate: Int = getColumnIndexOrThrow(_stmt, "properties_isSelfCreate")
                        val _columnIndexOfPropertiesMainGeographyFeature: Int = getColumnIndexOrThrow(_stmt, "properties_mainGeographyFeature")
                        val _columnIndexOfPropertiesIndex: Int = getColumnIndexOrThrow(_stmt, "properties_index")
                        val _columnIndexOfPropertiesMark: Int = getColumnIndexOrThrow(_stmt, "properties_mark")
                        val _columnIndexOfPropertiesClassRef: Int = getColumnIndexOrThrow(_stmt, "properties_classRef")
                        val _columnIndexOfPropertiesSignType: Int = getColumnIndexOrThrow(_stmt, "properties_signType")
                        val _columnIndexOfPropertiesGngStationStatusRef: Int = getColumnIndexOrThrow(_stmt, "properties_gngStationStatusRef")
                        val _columnIndexOfPropertiesCenterType: Int = getColumnIndexOrThrow(_stmt, "properties_centerType")
                        val _columnIndexOfPropertiesEpsgs: Int = getColumnIndexOrThrow(_stmt, "properties_epsgs")
                        val _columnIndexOfPropertiesSurveyYear: Int = getColumnIndexOrThrow(_stmt, "properties_surveyYear")
                        // The lookup string is the real column name with a single l, so renaming
                        // the variable does not change the query, but the string must match the
                        // schema exactly.
                        val _columnIndexOfPropertiesLevellingType: Int = getColumnIndexOrThrow(_stmt, "properties_levelingType")
                        val _columnIndexOfPropertiesName: Int = getColumnIndexOrThrow(_stmt, "properties_name")
                        val _columnIndexOfPropertiesDescription: Int = getColumnIndexOrThrow(_stmt, "properties_description")
                        val _columnIndexOfPropertiesOrdx: Int = getColumnIndexOrThrow(_stmt, "properties_ordx")
                        val _columnIndexOfPropertiesOrdy: Int = getColumnIndexOrThrow(_stmt, "properties_ordy")
                        val _columnIndexOfPropertiesRegion: Int = getColumnIndexOrThrow(_stmt, "properties_region")
                        val _result = ArrayList<GgsStorage>()
                        while (_stmt.step()) {
                            val _item: GgsStorage
                            val _tmpId: Int
                            // The id is read as a Long and narrowed to Int with toInt.
                            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                            val _tmpType: String?
                            if (_stmt.isNull(_columnIndexOfType)) {
                                _tmpType = null
                            } else {
                                _tmpType = _stmt.getText(_columnIndexOfType)
                            }
                            val _tmpBbox: List<Double>?
                            val _tmp: String?
                            if (_stmt.isNull(_columnIndexOfBbox)) {
                                _tmp = null
                            } else {
                                _tmp = _stmt.getText(_columnIndexOfBbox)
                            }
                            // The bounding box may be absent: null text goes to parseDoubleList
                            // and its result is stored without a null check.
                            _tmpBbox = dao.converters.parseDoubleList(_tmp)
                            val _tmpGeometryType: String?
                            if (_stmt.isNull(_columnIndexOfGeometryType)) {
                                _tmpGeometryType = null
                            } else {
                                _tmpGeometryType = _stmt.getText(_columnIndexOfGeometryType)
                            }
                            val _tmpGeometryCoordinates: List<Double>?
                            val _tmp_1: String?
                            if (_stmt.isNull(_columnIndexOfGeometryCoordinates)) {
                                _tmp_1 = null
                            } else {
                                _tmp_1 = _stmt.getText(_columnIndexOfGeometryCoordinates)
                            }
                            _tmpGeometryCoordinates = dao.converters.parseDoubleList(_tmp_1)
                            // Geometry coordinates are required; a null column or a null parse
                            // result throws IllegalStateException and stops the read of every
                            // remaining row.
                            checkNotNull(_tmpGeometryCoordinates) {
                                "Expected NON-NULL 'kotlin.collections.List<kotlin.Double>', but it was NULL."
                            }
                            // The geometry type may be null even though the coordinates may not.
                            val _tmpGeometry: GeometryStationStorage = GeometryStationStorage(_tmpGeometryType, _tmpGeometryCoordinates)
                            val _tmpRegionsRef: List<Int>?
                            val _tmp_2: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesRegionsRef)) {
                                _tmp_2 = null
                            } else {
                                _tmp_2 = _stmt.getText(_columnIndexOfPropertiesRegionsRef)
                            }
                            // The four reference lists (regions, height systems, districts, EPSGs)
                            // all use the same pattern: text column, nullable, parsed by
                            // parseIntList.
                            _tmpRegionsRef = dao.converters.parseIntList(_tmp_2)
                            val _tmpHeightSystemsRef: List<Int>?
                            val _tmp_3: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesHeightSystemsRef)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _stmt.getText(_columnIndexOfPropertiesHeightSystemsRef)
                            }
                            _tmpHeightSystemsRef = dao.converters.parseIntList(_tmp_3)
                            val _tmpDistrictsRef: List<Int>?
                            val _tmp_4: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesDistrictsRef)) {
                                _tmp_4 = null
                            } else {
                                _tmp_4 = _stmt.getText(_columnIndexOfPropertiesDistrictsRef)
                            }
                            _tmpDistrictsRef = dao.converters.parseIntList(_tmp_4)
                            val _tmpEpsgsRef: List<Int>?
                            val _tmp_5: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesEpsgsRef)) {
                                _tmp_5 = null
                            } else {
                                _tmp_5 = _stmt.getText(_columnIndexOfPropertiesEpsgsRef)
                            }
                            _tmpEpsgsRef = dao.converters.parseIntList(_tmp_5)
                            // The flag keeps three states: SQL NULL stays null, 0 becomes false
                            // and any other stored integer becomes true.
                            val _tmpIsFFPDLocation: Boolean?
                            val _tmp_6: Int?
                            if (_stmt.isNull(_columnIndexOfPropertiesIsFFPDLocation)) {
                                _tmp_6 = null
                            } else {
                                _tmp_6 = _stmt.getLong(_columnIndexOfPropertiesIsFFPDLocation).toInt()
                            }
                            _tmpIsFFPDLocation = _tmp_6?.let { it != 0 }
                            // Same three-state conversion as the FFPD flag above.
                            val _tmpIsSelfCreate: Boolean?
                            val _tmp_7: Int?
                            if (_stmt.isNull(_columnIndexOfPropertiesIsSelfCreate)) {
                                _tmp_7 = null
                            } else {
                                _tmp_7 = _stmt.getLong(_columnIndexOfPropertiesIsSelfCreate).toInt()
                            }
                            _tmpIsSelfCreate = _tmp_7?.let { it != 0 }
                            val _tmpMainGeographyFeature: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesMainGeographyFeature)) {
                                _tmpMainGeographyFeature = null
                            } else {
                                _tmpMainGeographyFeature = _stmt.getText(_columnIndexOfPropertiesMainGeographyFeature)
                            }
                            val _tmpIndex: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesIndex)) {
                                _tmpIndex = null
                            } else {
                                _tmpIndex = _stmt.getText(_columnIndexOfPropertiesIndex)
                            }
                            val _tmpMark: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesMark)) {
                                _tmpMark = null
                            } else {
                                _tmpMark = _stmt.getText(_columnIndexOfPropertiesMark)
                            }
                            // Integer references are nullable; a stored value is read as Long and
                            // narrowed with toInt.
                            val _tmpClassRef: Int?
                            if (_stmt.isNull(_columnIndexOfPropertiesClassRef)) {
                                _tmpClassRef = null
                            } else {
                                _tmpClassRef = _stmt.getLong(_columnIndexOfPropertiesClassRef).toInt()
                            }
                            val _tmpSignType: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesSignType)) {
                                _tmpSignType = null
                            } else {
                                _tmpSignType = _stmt.getText(_columnIndexOfPropertiesSignType)
                            }
                            val _tmpGngStationStatusRef: Int?
                            if (_stmt.isNull(_columnIndexOfPropertiesGngStationStatusRef)) {
                                _tmpGngStationStatusRef = null
                            } else {
                                _tmpGngStationStatusRef = _stmt.getLong(_columnIndexOfPropertiesGngStationStatusRef).toInt()
                            }
                            val _tmpCenterType: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesCenterType)) {
                                _tmpCenterType = null
                            } else {
                                _tmpCenterType = _stmt.getText(_columnIndexOfPropertiesCenterType)
                            }
                            val _tmpEpsgs: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesEpsgs)) {
                                _tmpEpsgs = null
                            } else {
                                _tmpEpsgs = _stmt.getText(_columnIndexOfPropertiesEpsgs)
                            }
                            val _tmpEpsgs_1: Any?
                            _tmpEpsgs_1 = _tmpEpsgs?.let { dao.converters.objectMapper.readValue(it, Any::class.java) }
                            val _tmpSurveyYear: Int?
                            if (_stmt.isNull(_columnIndexOfPropertiesSurveyYear)) {
                                _tmpSurveyYear = null
                            } else {
                                _tmpSurveyYear = _stmt.getLong(_columnIndexOfPropertiesSurveyYear).toInt()
                            }
                            val _tmpLevellingType: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesLevellingType)) {
                                _tmpLevellingType = null
                            } else {
                                _tmpLevellingType = _stmt.getText(_columnIndexOfPropertiesLevellingType)
                            }
                            val _tmpName: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesName)) {
                                _tmpName = null
                            } else {
                                _tmpName = _stmt.getText(_columnIndexOfPropertiesName)
                            }
                            val _tmpDescription: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _stmt.getText(_columnIndexOfPropertiesDescription)
                            }
                            // The two ordinates are nullable doubles read independently, so a row
                            // may carry one without the other.
                            val _tmpOrdx: Double?
                            if (_stmt.isNull(_columnIndexOfPropertiesOrdx)) {
                                _tmpOrdx = null
                            } else {
                                _tmpOrdx = _stmt.getDouble(_columnIndexOfPropertiesOrdx)
                            }
                            val _tmpOrdy: Double?
                            if (_stmt.isNull(_columnIndexOfPropertiesOrdy)) {
                                _tmpOrdy = null
                            } else {
                                _tmpOrdy = _stmt.getDouble(_columnIndexOfPropertiesOrdy)
                            }
                            val _tmpRegion: String?
                            if (_stmt.isNull(_columnIndexOfPropertiesRegion)) {
                                _tmpRegion = null
                            } else {
                                _tmpRegion = _stmt.getText(_columnIndexOfPropertiesRegion)
                            }
                            // Twenty-one positional arguments; their order must match
                            // PropertiesStationStorage's constructor exactly, or values of the
                            // same type will silently swap.
                            val _tmpProperties: PropertiesStationStorage = PropertiesStationStorage(_tmpRegionsRef, _tmpHeightSystemsRef, _tmpDistrictsRef, _tmpEpsgsRef, _tmpIsFFPDLocation, _tmpIsSelfCreate, _tmpMainGeographyFeature, _tmpIndex, _tmpMark, _tmpClassRef, _tmpSignType, _tmpGngStationStatusRef, _tmpCenterType, _tmpEpsgs_1, _tmpSurveyYear, _tmpLevellingType, _tmpName, _tmpDescription, _tmpOrdx, _tmpOrdy, _tmpRegion)
                            // The row id, type and bbox stay on the outer object, while geometry
                            // and properties go into the nested ones.
                            _item = GgsStorage(_tmpId, _tmpType, _tmpBbox, _tmpGeometry, _tmpProperties)
                            _result.add(_item)
                        }
                        // The result is returned after finally closes the statement, as in kind 2.
                        _result
                    } finally {
                        _stmt.close()
                    }
                }

                // Calls the stored no-argument function and returns its result; p1 is ignored.
                4 -> (target as () -> Any?).invoke()

                // A null list leaves the geomagnetic view untouched; otherwise a new
                // MultiTypeAdapter in mode 0 replaces the old adapter, and the trailing .let {}
                // makes both paths return Unit.
                5 -> (p1 as List<Any>?)?.let {
                        (target as GeomagneticDialogFragment).binding.recVw.apply {
                            adapter = MultiTypeAdapter(it, 0)
                            // Called on the adapter just installed, so the list is fully redrawn.
                            adapter?.notifyDataSetChanged()
                        }
                    }.let {}

                // Binds one office into the office details dialog and attaches a click action to
                // each field that has data.
                6 -> {
                    val _office = p1 as GeodetikaOffices
                    with(target as DetailsOfficeDialogFragment) {
                        binding.apply {
                            // Dealers show their own name in officeTitle and hide the generic
                            // title; other offices show the generic title and hide officeTitle, so
                            // every call sets both views.
                            if (_office.dealer) {
                                title.visibility = View.GONE
                                officeTitle.visibility = View.VISIBLE
                                officeTitle.text = _office.name
                            }
                            else {
                                title.visibility = View.VISIBLE
                                officeTitle.visibility = View.GONE
                            }
                            regionCity.text = _office.city
                            // The address is always clickable; each OfficeClickListener gets the
                            // fragment, the office and an action number, 0 here and 1 to 4 below.
                            address.apply { setOnClickListener(OfficeClickListener(this@with, _office, 0)); text = _office.address }

                            // An empty phone hides the row and attaches no listener; phone, email
                            // and site all follow this rule.
                            if (_office.phone.isNotEmpty())
                                phone.apply { text = _office.phone; setOnClickListener(OfficeClickListener(this@with, _office, 1)) }
                            else phone.visibility = View.GONE

                            if (_office.email.isNotEmpty())
                                email.apply { text = _office.email; setOnClickListener(OfficeClickListener(this@with, _office, 2)) }
                            else email.visibility = View.GONE

                            if (_office.site.isNotEmpty())
                                officeSite.apply { text = _office.site; setOnClickListener(OfficeClickListener(this@with, _office, 3)) }
                            else officeSite.visibility = View.GONE

                            // assetsName gets action 4 whatever the office data is.
                            assetsName.setOnClickListener(OfficeClickListener(this@with, _office, 4))
                        }
                    }
                    Unit
                }

                // The server rows are copied with toMutableList, so the adapter holds its own list
                // and the caller's list is not changed; a null list does nothing and .let {} makes
                // the result Unit.
                7 -> (p1 as List<Map<String, Any>>?)?.toMutableList()?.let {
                        with(target as AdminLoginDialogFragment) {
                            binding.recyclerServers.apply {
                                adapter = MultiTypeListAdapter(
                                    it, AdminLoginCallback(this@with, this@with.binding, 1), 1)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    }.let {}

                // Koin startup: logger, Android context and all modules.
                8 -> {
                    // Fills a KoinApplication that the caller has already created, using the App
                    // instance as the Android context.
                    val koinApplication = p1 as KoinApplication
                    val app = target as App
                    // Koin logs at DEBUG level through the Android logger.
                    koinApplication.androidLogger(Level.DEBUG)
                    // The context is registered before the modules are loaded, so definitions can
                    // use androidContext() when they are resolved.
                    koinApplication.androidContext(app)
                    // The six fixed modules come first and the App's own modules are appended
                    // after them, as one list passed to a single modules call.
                    koinApplication.modules(
                        listOf(appModule, dataModule, domainModule, networkModule, databaseModule, viewModelModule) + app.modules)
                    Unit
                }

                // Unlike kinds 5 and 7, the changelog list is cast as non-null, so a null argument
                // throws.
                9 -> {
                    val _changelog = p1 as List<Any>
                    with(target as ChangelogDialogFragment) {
                        binding.itemsRecVw.apply {
                            // Mode 1 of MultiTypeAdapter, where the geomagnetic list uses mode 0
                            // and the port list mode 2.
                            adapter = MultiTypeAdapter(_changelog, 1)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    Unit
                }

                // A sqlite-framework holder's setter: the library keeps its own database reference.
                10 -> Unit

                // sortedWith returns a new sorted list, so the caller's news list keeps its order;
                // the comparator, adapter callback and adapter mode are fixed by the numbers
                // passed here.
                11 -> {
                    val _news = p1 as List<Any>
                    with(target as NewsDialogFragment) {
                        binding.nRecVw.apply {
                            adapter = MultiTypeListAdapter(_news.sortedWith(NewsComparator(17)), AppModules(16), 5)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    Unit
                }

                // Opens the tapped link; p1 must be a non-null String.
                12 -> {
                    val link = p1 as String
                    (target as NotificationDetailsFragment).run {
                        // The URL is passed on unchanged to openUrl on the fragment's
                        // sharedHolder.
                        sharedHolder.value.openUrl(link)
                    }
                    Unit
                }

                // Element formatter used when a collection prints itself.
                13 -> if (p1 === target) "(this Collection)" else p1.toString()

                // Copies every Settings field into the settings dialog's switches, seek bar and
                // theme icons.
                14 -> {
                    val _settings = p1 as Settings
                    with(target as SettingsDialogFragment) {
                        // The settings are kept on the fragment before the views are bound, so
                        // listeners that fire during binding can read currentSettings.
                        currentSettings = _settings

                        binding.apply {
                            mapSettings.switchCoverage.isChecked = _settings.showCoverage
                            // With coverage off, the radius seek bar and its label are hidden,
                            // though the progress below is still set.
                            mapSettings.sbRadiusMultiplier.visibility = if (_settings.showCoverage) View.VISIBLE else View.GONE
                            mapSettings.llRadiusMultiplierText.visibility = if (_settings.showCoverage) View.VISIBLE else View.GONE
                            // The seek bar starts at multiplier 1: 3.0 gives progress 2, and 1.5
                            // gives 0.5, which toInt truncates to 0.
                            mapSettings.sbRadiusMultiplier.progress = (_settings.radiusMultiplier - 1).toInt()
                            mapSettings.groupLayer.isChecked = _settings.groupBases
                            mapSettings.ggsOnMap.isChecked = _settings.showGeodetikaOffices
                            mapSettings.ggsDealersOnMap.isChecked = _settings.showGeodetikaDealers

                            appSettings.haptic.isChecked = _settings.haptic
                            appSettings.weatherFlow.isChecked = _settings.showWeather
                            appSettings.orientationLock.isChecked = _settings.orientationLocked
                            appSettings.screenOnLock.isChecked = _settings.isScreenLocked

                            // defaultTheme wins: darkMode alone picks dark, neither flag picks
                            // light, and defaultTheme true picks the default icon whatever
                            // darkMode holds.
                            when {
                                _settings.darkMode && !_settings.defaultTheme -> selectDarkThemeIcon()
                                !_settings.darkMode && !_settings.defaultTheme -> selectLightThemeIcon()
                                else -> selectDefaultThemeIcon()
                            }
                            // Only the admin layout's visibility depends on admin; the four admin
                            // switches below are set in every case.
                            adminSettings.adminLayout.visibility = if (_settings.admin) View.VISIBLE else View.GONE
                            adminSettings.showFrogs.isChecked = _settings.adminShowFrogs
                            adminSettings.showOffline.isChecked = _settings.adminShowOffline
                            adminSettings.authCheck.isChecked = _settings.adminShowLoginCheck
                            adminSettings.localNtp.isChecked = _settings.showLocalTime
                        }
                    }
                    Unit
                }

                // Binds one user point into its details dialog and attaches a click action to four
                // of its views.
                15 -> {
                    val point = p1 as UserPoint
                    with(target as PointDetailsDialogFragment) {
                        binding.apply {
                            // The icon id comes from removePointViewModel's getRes for point.icon
                            // and is loaded with getDrawable and a null theme.
                            markerImg.setImageDrawable(resources.getDrawable(removePointViewModel.value.getRes(point.icon), null))
                            pointName.text = point.name
                            pointLatLon.apply {
                                // Latitude and longitude are each formatted by
                                // DateFormatter.formatCoordinate, then placed into one format
                                // string.
                                text = getString(2131886221,
                                    DateFormatter.formatCoordinate(point.coordinates.lat), DateFormatter.formatCoordinate(point.coordinates.lon))
                                // PointDetailsClickListener actions: 0 for the coordinates, 1 for
                                // the map button, 2 for the arrow, 3 for delete; each listener
                                // holds the same point.
                                setOnClickListener(PointDetailsClickListener(this@with, point, 0))
                            }
                            pointDetails.text = point.description
                            mapBtn.setOnClickListener(PointDetailsClickListener(this@with, point, 1))
                            arrowBtn.setOnClickListener(PointDetailsClickListener(this@with, point, 2))
                            deleteBtn.setOnClickListener(PointDetailsClickListener(this@with, point, 3))
                        }
                    }
                    Unit
                }

                // Passes the chosen icon to the edit dialog; the branch returns whatever setIcon
                // returns.
                16 -> {
                    val _icon = p1 as PointIcon
                    (target as PointEditDialogFragment).setIcon(_icon)
                }

                else -> {
                    // Reached by every kind the when does not list; shows the USB port list with
                    // MultiTypeAdapter mode 2.
                    val _ports = p1 as List<Any>
                    with(target as UserPortDialogFragment) {
                        binding.usbPorts.apply {
                            adapter = MultiTypeAdapter(_ports, 2)
                            adapter?.notifyDataSetChanged()
                        }
                        // The !! needs dialog, window and decorView to all exist, so this runs
                        // only while the fragment is showing as a dialog, or it throws
                        // NullPointerException.
                        showMessage(getString(2131886376), requireContext(),
                            dialog?.window?.decorView!!, 2131361899, null, null, -1)
                    }
                    // Unit is the result even though showMessage runs inside with.
                    Unit
                }
            }
}
