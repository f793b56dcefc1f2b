/*
 * Runs one of three jobs chosen by kind, with flag turned into 1 or 0 for use in each. Kind 0
 * writes that value as the favourite mark of the base station named by target. Kind 1 reads every
 * office whose dealer column equals that value and maps the rows into GeodetikaOfficeStorage
 * objects. Any other kind, reached through the GGSDialogFragment constructor, binds a GGS point
 * into the dialog's GgsBinding. The database kinds expect the SQLiteConnection that Room's
 * performBlocking passes as p1, and only kind 1 returns a value while the others return Unit.
 */
package app.ggs.ui

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.databinding.GgsBinding
import app.format.DateFormatter
import app.geodata.GeodetikaOfficesStorage as GeodetikaOfficeStorage
import app.ggs.list.GgsActionListener
import app.ggs.list.GgsAddressLoader
import app.ggs.list.GgsDetailsCopyListener
import app.ui.animation.ClickDispatcher
import app.util.Utils
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.presentation.ui.ggs.GGSDialogFragment
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GgsFunction(val flag: Boolean, val kind: Int, val target: Any) : Function1<Any, Any> {

    /**
     * Uses kind 2, which falls into the else branch; there flag hides the more button when true.
     */
    constructor(dialog: GGSDialogFragment, flag: Boolean) : this(flag, 2, dialog)

    override fun invoke(p1: Any): Any {
        // Both SQL branches bind this as a Long, so true becomes 1 and false becomes 0.
        val flagValue = if (flag) 1 else 0
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                // A name with no matching row changes nothing, and the statement is closed in
                // finally even if binding or stepping throws.
                val statement = connection.prepare("UPDATE base_stations SET favouriteBS = ? WHERE nameBS = ?")
                try {
                    statement.bindLong(1, flagValue.toLong())
                    statement.bindText(2, target as String)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            1 -> {
                val query = "SELECT * FROM geodetika_offices WHERE dealer = ?"
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(query)
                val list = ArrayList<GeodetikaOfficeStorage>()
                try {
                    // The dealer filter uses the flag: true selects rows with dealer = 1 and false
                    // selects rows with dealer = 0. target is not bound here; it is only cast to
                    // DealersDao for its converters.
                    statement.bindLong(1, flagValue.toLong())
                    // Column indices are looked up once before iterating, and a column missing
                    // from the result throws right away.
                    val coordsIdx = getColumnIndexOrThrow(statement, "coordinates")
                    val cityIdx = getColumnIndexOrThrow(statement, "city")
                    val nameIdx = getColumnIndexOrThrow(statement, "name")
                    val addressIdx = getColumnIndexOrThrow(statement, "address")
                    val phoneIdx = getColumnIndexOrThrow(statement, "phone")
                    val emailIdx = getColumnIndexOrThrow(statement, "email")
                    val siteIdx = getColumnIndexOrThrow(statement, "site")
                    val dealerIdx = getColumnIndexOrThrow(statement, "dealer")
                    while (statement.step()) {
                        val coords = if (statement.isNull(coordsIdx)) null else statement.getText(coordsIdx)
                        // Coordinates are stored as text and parsed by the DAO's converters; a
                        // NULL column is passed on as null.
                        val hoisted = (target as DealersDao).converters.parsePoint(coords)
                        // If parsing yields null, the exception stops the whole read, so no
                        // partial list is returned and finally still closes the statement.
                        if (hoisted == null) {
                            throw IllegalStateException("Expected NON-NULL 'org.osmdroid.util.GeoPoint', but it was NULL.")
                        }
                        val city = statement.getText(cityIdx)
                        val name = statement.getText(nameIdx)
                        val address = statement.getText(addressIdx)
                        val phone = statement.getText(phoneIdx)
                        val email = statement.getText(emailIdx)
                        val site = statement.getText(siteIdx)
                        // Any non-zero stored value counts as true.
                        val dealer = statement.getLong(dealerIdx).toInt() != 0
                        list.add(
                            GeodetikaOfficeStorage(
                                hoisted,
                                city,
                                name,
                                address,
                                phone,
                                email,
                                site,
                                dealer
                            )
                        )
                    }
                } finally {
                    statement.close()
                }
                return list
            }
            else -> {
                val item = p1 as GGS
                val fragment = target as GGSDialogFragment
                val binding = fragment.binding!! as GgsBinding
                // Ordinates count as present only when both ordx and ordy are non-null.
                val hasOrdinates = item.properties.ordx != null && item.properties.ordy != null
                val title = item.properties.name
                // classRef values 1 to 7 each get their own label, 18 to 21 share one label, and
                // anything else yields null, which hides the class row further down.
                val factionName = when (item.properties.classRef) {
                    1 -> "ФАГС"
                    2 -> "ВГС"
                    3 -> "СГС-1"
                    4 -> "ГГС 1 класса"
                    5 -> "ГГС 2 класса"
                    6 -> "ГГС 3 класса"
                    else -> when (item.properties.classRef) {
                        7 -> "ГГС 4 класса"
                        18, 19, 20, 21 -> "ГНС 4 класса"
                        else -> null
                    }
                }
                val geography = item.properties.centerType
                val index = item.properties.index
                val mark = item.properties.mark
                val signType = item.properties.signType
                binding.nameView.text = title
                // The coordinate at index 1 goes in the first slot and the one at index 0 in the
                // second; both elements are cast to Double, so a non-Double element throws.
                val coordsStr = fragment.getString(
                    2131886221,
                    DateFormatter.formatCoordinate((item.geometry.coordinates[1] as Double)),
                    DateFormatter.formatCoordinate((item.geometry.coordinates[0] as Double))
                )
                val coordinatesView = binding.coordinatesView
                coordinatesView.text = coordsStr
                val ordinatesView = binding.ordinatesView
                ordinatesView.visibility = if (hasOrdinates) View.VISIBLE else View.GONE
                // The text is set even when ordinates are missing, but in that case the view was
                // just set to GONE.
                ordinatesView.text = fragment.getString(2131886221, "${item.properties.ordx}", "${item.properties.ordy}")
                val mapping = GgsAddressLoader(fragment, item, binding)
                // The address loads on Dispatchers.IO in the fragment's lifecycleScope, so the
                // work is cancelled when that lifecycle is destroyed.
                fragment.lifecycleScope.launch(Dispatchers.IO, block = mapping)
                // Listener modes 0, 1 and 2 on the coordinates, ordinates and copy controls all
                // use one listener class.
                coordinatesView.setOnClickListener(GgsActionListener(item, fragment, 0))
                ordinatesView.setOnClickListener(GgsActionListener(item, fragment, 1))
                val imageView = binding.imageView
                // The icon depends on both classRef and the station status reference.
                val iconRes = Utils.getGgsIcon(item.properties.classRef, item.properties.gngStationStatusRef)
                val srcDrawable = ResourcesCompat.getDrawable(fragment.resources, iconRes, null)
                imageView.setImageDrawable(srcDrawable)
                val classView = binding.classView
                // Each optional field below follows the same pattern: text is formatted only for a
                // non-null value, and a null value hides the row. A non-null value never sets the
                // view back to VISIBLE, so it keeps whatever visibility the layout or an earlier
                // bind gave it.
                if (factionName != null) {
                    classView.text = fragment.getString(2131886192, factionName)
                }
                if (factionName == null) classView.visibility = View.GONE
                val centerView = binding.centerView
                if (geography != null) {
                    centerView.text = fragment.getString(2131886180, geography)
                }
                if (geography == null) centerView.visibility = View.GONE
                val indexView = binding.indexView
                if (index != null) {
                    indexView.text = fragment.getString(2131886356, index)
                }
                if (index == null) indexView.visibility = View.GONE
                val markView = binding.markView
                if (mark != null) {
                    markView.text = fragment.getString(2131886419, mark)
                }
                if (mark == null) markView.visibility = View.GONE
                val surveyYear = item.properties.surveyYear
                val surveyYearView = binding.surveyYearView
                if (surveyYear != null) {
                    // The year is printed through toInt(), so any fractional part is dropped.
                    surveyYearView.text = fragment.getString(2131886739, "${surveyYear.toInt()}")
                }
                val surveyVisibility = surveyYearView
                if (item.properties.surveyYear == null) {
                    surveyVisibility.visibility = View.GONE
                }
                val signTypeView = binding.signTypeView
                if (signType != null) {
                    signTypeView.text = fragment.getString(2131886665, signType)
                }
                if (signType == null) signTypeView.visibility = View.GONE
                val levelingType = item.properties.levelingType
                val levelingView = binding.levelingView
                if (levelingType != null) {
                    levelingView.text = fragment.getString(2131886374, levelingType)
                }
                if (item.properties.levelingType == null) {
                    levelingView.visibility = View.GONE
                }
                val geography2 = item.properties.mainGeographyFeature
                val geographyView = binding.geographyView
                if (geography2 != null) {
                    // Unlike the other rows, this value is shown as it is, without a format
                    // string.
                    geographyView.text = geography2
                }
                if (item.properties.mainGeographyFeature == null) {
                    geographyView.visibility = View.GONE
                }
                val description = item.properties.description
                val descriptionView = binding.descriptionView
                if (description != null) {
                    descriptionView.text = fragment.getString(2131886248, description)
                }
                if (item.properties.description == null) {
                    descriptionView.visibility = View.GONE
                }
                val region = item.properties.region
                val regionView = binding.regionView
                if (region != null) {
                    regionView.text = fragment.getString(2131886611, region)
                }
                if (item.properties.region == null) {
                    regionView.visibility = View.GONE
                }
                val copyButton = binding.copyButton
                copyButton.setOnClickListener(GgsActionListener(item, fragment, 2))
                // The details button receives the values computed above, including the nullable
                // class label, rather than recomputing them from item.
                binding.detailsButton.setOnClickListener(
                    GgsDetailsCopyListener(
                        fragment,
                        title,
                        item,
                        hasOrdinates,
                        factionName,
                        geography,
                        index,
                        mark,
                        signType
                    )
                )
                val moreVisibility = binding.moreButton
                // When flag is true the more button is hidden; when false it is shown and its
                // clicks go to ClickDispatcher mode 7.
                moreVisibility.visibility = if (flagValue != 0) View.GONE else View.VISIBLE
                moreVisibility.setOnClickListener(
                    ClickDispatcher(fragment, 7)
                )
            }
        }
        return Unit
    }
}
