/*
 * Adapts one list of mixed item types to a RecyclerView, where a single viewType chosen at
 * construction fixes the row layout and holder for every row. onCreateViewHolder inflates that
 * layout and either wraps it in a binding or throws when a required child is missing.
 * onBindViewHolder then matches on the holder's class, casts items[position] to the model that
 * holder expects and fills its views. Each bound row gets a click listener that passes its item to
 * the listener given at construction, so the items must be of the model type matching viewType or
 * the cast throws.
 */
package app.quaveto.ui

import bindings.IncludeBinding
import bindings.ItemBinding
import app.adminlogin.ViewHolder as AdminLoginHolder
import coordinatesystems.CrsNameViewHolder
import coordinatesystems.CrsZoneViewHolder
import offices.OfficeViewHolder
import news.NewsViewHolder
import search.AddressViewHolder
import coordinates.CoordinateViewHolder
import lists.DoubleTextBinding
import formats.CoordinateItem
import formats.CoordinateFormat
import app.util.DateUtils as DateFormatting

import android.location.Address
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.domain.models.CoordinateSystem
import com.cytaza.rtknet2.domain.models.GeodetikaOffices
import com.cytaza.rtknet2.domain.models.GeoidFile
import com.cytaza.rtknet2.domain.models.News

import holders.FabHolder

// viewType selects the item layout and holder used for every row of this adapter.
class MultiTypeListAdapter(
    val items: List<Any>,
    val listener: (Any) -> Unit,
    val viewType: Int = 0
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The viewType argument from RecyclerView is not read; the when uses the adapter's own
     * viewType. getItemViewType is not overridden, so every row gets the same holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType){
            0 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_geoid, parent, false)
                // As in the other manual branches, id follows the lookup in progress so the error
                // names the first absent view. The download icon is required but is not passed to
                // the binding.
                var id = R.id.iv_download
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_download) != null) {
                    id = R.id.tv_name
                    val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name)
                    if (nameView != null) {
                        return GeoidViewHolder(ItemBinding(view as ConstraintLayout, nameView, 1))
                    }
                }
                // Reached when any lookup fails; getResourceName turns the numeric id into its
                // package-qualified name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)
                // An elvis throw replaces the nested checks here because this layout has only one
                // required view.
                val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_item)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_item))
                AdminLoginHolder(ItemBinding(view as LinearLayoutCompat, textView, 2))
            }
            // Both coordinate-system rows share ItemBinding.inflate. Only the holder class
            // differs, and it later selects how the name is rendered.
            2 -> CrsNameViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            3 -> CrsZoneViewHolder(ItemBinding.inflate(LayoutInflater.from(parent.context), parent))
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_office, parent, false)
                var id = R.id.office_icon
                val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.office_icon)
                if (iconView != null) {
                    id = R.id.office_name
                    val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.office_name)
                    if (nameView != null) {
                        id = R.id.office_city
                        val cityView = ViewBindings.findChildViewById<TextView>(view, R.id.office_city)
                        if (cityView != null) {
                            // All three office views must be present before the FabHolder is
                            // built, since the bind branch casts them back to ImageView and
                            // TextView.
                            return OfficeViewHolder(FabHolder(view as ConstraintLayout, iconView, nameView, cityView, 4))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news, parent, false)
                var id = R.id.news_date
                val dateView = ViewBindings.findChildViewById<TextView>(view, R.id.news_date)
                if (dateView != null) {
                    id = R.id.news_title
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.news_title)
                    if (titleView != null) {
                        id = R.id.news_content
                        val contentView = ViewBindings.findChildViewById<TextView>(view, R.id.news_content)
                        if (contentView != null) {
                            // The news FabHolder stores the date view in the leading slot, so the
                            // bind branch writes the formatted date to leadingView.
                            return NewsViewHolder(FabHolder(view as LinearLayout, dateView, titleView, contentView))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            6 -> AddressViewHolder(IncludeBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false)))
            else -> {
                // Reached for every viewType not listed above, including negative values. It
                // builds the coordinate row from its value and format text views.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coordinate, parent, false)
                var id = R.id.tv_coordinate
                val coordinateView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_coordinate)
                if (coordinateView != null) {
                    id = R.id.tv_format
                    val formatView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_format)
                    if (formatView != null) {
                        return CoordinateViewHolder(DoubleTextBinding(view as LinearLayout, coordinateView, formatView, 1))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Dispatch is on the holder's runtime class, so each branch's cast of items[position] only
     * holds if the list matches the viewType chosen at construction; a mismatch raises
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is GeoidViewHolder -> {
                val geoidFile = items[position] as GeoidFile
                holder.binding.textView.text = geoidFile.name
                // The listener is rebuilt on every bind, so a recycled row reports the item it
                // currently shows rather than the one it was created for.
                holder.itemView.setOnClickListener(itemClickListener(items[position] as GeoidFile))
            }
            is AdminLoginHolder -> {
                val string = items[position] as String
                holder.binding.textView.text = string
                holder.itemView.setOnClickListener(itemClickListener(items[position] as String))
            }
            is CrsNameViewHolder -> {
                val system = items[position] as CoordinateSystem
                holder.binding.textView.text = system.name
                holder.itemView.setOnClickListener(itemClickListener(items[position] as CoordinateSystem))
            }
            is CrsZoneViewHolder -> {
                val system = (items[position] as CoordinateSystem)
                with (holder.binding.textView){
                    text = context.run {
                        when {
                            // The zone string selects the label. "-1" formats msk_label with msk,
                            // and "47" and "50" use fixed strings. Any other zone formats
                            // utm_label with both values: for example, msk "X" with zone "35".
                            system.zone == "-1" -> getString(R.string.msk_label, system.msk)
                            system.zone == "47" -> getString(R.string.k_belarus)
                            system.zone == "50" -> getString(R.string.k_vietnam)
                            else -> getString(R.string.utm_label, system.msk, system.zone)
                        }
                    }
                }
                holder.itemView.setOnClickListener(itemClickListener(items[position] as CoordinateSystem))
            }
            is OfficeViewHolder -> {
                val fab = (items[position] as GeodetikaOffices)
                with (holder.binding){
                    (titleView as TextView).text = fab.name
                    (detailView as TextView).text = fab.city
                    // The dealer flag picks the leading icon. Both branches set a drawable, so a
                    // recycled row never keeps the previous office's icon.
                    if (fab.dealer){
                        (leadingView as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                (constraintView as ConstraintLayout).context,
                                R.drawable.ic_dealer
                            )
                        )
                    } else {
                        (leadingView as ImageView).setImageDrawable(
                            ContextCompat.getDrawable(
                                (constraintView as ConstraintLayout).context,
                                R.drawable.office_location
                            )
                        )
                    }
                }
                holder.itemView.setOnClickListener(itemClickListener(items[position] as GeodetikaOffices))
            }
            is NewsViewHolder -> {
                val news = items[position] as News
                with (holder.binding) {
                    (detailView as TextView).text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        Html.fromHtml(news.contentNews.renderedContent, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(news.contentNews.renderedContent)
                    }
                    (detailView as TextView).movementMethod = LinkMovementMethod.getInstance()
                    (leadingView as TextView).text = DateFormatting.formatDate(news.dateNews)
                    (titleView as TextView).text = news.titleNews.renderedTitle
                }
                holder.itemView.setOnClickListener(itemClickListener(items[position] as News))
            }
            is AddressViewHolder -> {
                val address = items[position] as Address
                // Builds the line from locality, thoroughfare and subThoroughfare, joining them
                // with ", " and skipping null parts. Locality "A" with thoroughfare "B" and no
                // subThoroughfare gives "A, B"; thoroughfare "B" alone gives "B".
                var addressText = if (address.locality != null){
                    address.locality
                } else {
                    null
                }
                if (address.thoroughfare != null) {
                    addressText = if (!addressText.isNullOrEmpty()) "$addressText, ${address.thoroughfare}" else address.thoroughfare
                }
                if (address.subThoroughfare!= null) {
                    addressText = if (!addressText.isNullOrEmpty()) "$addressText, ${address.subThoroughfare}" else address.subThoroughfare
                }
                // If all three parts were null or empty, the first address line is used, or an
                // empty string when that is null too.
                if (addressText.isNullOrEmpty()) {
                    addressText = address.getAddressLine(0) ?: ""
                }
                val addressCountry = "${address.countryName}, ${address.adminArea}"
                with(holder.binding) {
                    addressView.text = addressText
                    countryView.text = addressCountry
                }
                holder.itemView.setOnClickListener(itemClickListener(items[position] as Address))
            }
            is CoordinateViewHolder -> {
                val coordinate = items[position] as CoordinateItem
                with (holder.binding) {
                    tvCoordinate.text = coordinate.value
                    // The when covers every CoordinateFormat entry, so it needs no else branch;
                    // adding an entry stops this from compiling until a label is added.
                    tvFormat.text = when (coordinate.format) {
                        CoordinateFormat.DECIMAL_DEGREES -> "DD: "
                        CoordinateFormat.DEGREES_MINUTES_SECONDS -> "D°M'S\": "
                        CoordinateFormat.DDMMSSSS -> "DD.MMSSS: "
                    }
                }
                holder.itemView.setOnClickListener(itemClickListener(items[position] as CoordinateItem))
            }
        }
    }

    /**
     * The count comes straight from the constructor list, which the adapter never changes. New
     * data means a new adapter, as QuavetoDialogCallback does.
     */
    override fun getItemCount(): Int = items.size

    // The item is taken at bind time and handed to the listener when the row is clicked.
    private fun itemClickListener(item: Any) = View.OnClickListener { listener(item) }
}
