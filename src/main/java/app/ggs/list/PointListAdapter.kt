/*
 * Drives one RecyclerView over either a station list (type 0) or a user point list (type 1). Which
 * list it is depends on the secondary constructor used. Items and callbacks are stored untyped and
 * cast per position according to `type`. onCreateViewHolder and onBindViewHolder branch on the
 * same value, so each holder matches its binding code. Each bound row gets two listeners, for the
 * whole row (code 0) and the menu button (code 1). Each listener carries the adapter and that
 * row's item.
 */
package app.ggs.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.point.PointClickListener
import app.ui.point.PointSelectionHandler as PointListActions
import app.ui.point.PointViewHolder
import com.cytaza.rtknet2.R
import com.cytaza.rtknet2.databinding.MapControlsBinding
import com.cytaza.rtknet2.domain.models.GGS
import com.cytaza.rtknet2.domain.models.PointIcon
import com.cytaza.rtknet2.domain.models.UserPoint
import formatting.DateFormatter
import icons.StationIcons

/**
 * The primary constructor is private, so `type` is fixed by the chosen secondary constructor for
 * the adapter's lifetime.
 */
class PointListAdapter private constructor(
    // 0 — список ГГС, 1 — список пользовательских точек
    val type: Int,
    val items: List<*>,
    val onItemClick: Function1<*, *>,
    val onMenuClick: Function1<*, *>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The two overloads differ by callback type, which decides whether the adapter runs in station
     * mode or point mode.
     */
    constructor(items: List<Any>, onItemClick: GgsListActions, onMenuClick: GgsListActions) : this(0, items, onItemClick, onMenuClick)

    constructor(items: List<*>, onItemClick: PointListActions, onMenuClick: PointListActions) : this(1, items, onItemClick, onMenuClick)

    /**
     * The row count follows the list passed in. Changes to the list are not observed here.
     */
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                // This cast relies on onCreateViewHolder having built a GgsViewHolder for the same
                // type. items must hold GGS objects, or the next cast throws.
                holder as GgsViewHolder
                val station = items[position] as GGS
                val b = holder.binding
                // Coordinates are formatted with DateFormatter.format into the
                // ggs_item_coordinates string, second array element first.
                b.titleText.text = b.titleText.context.getString(
                    R.string.ggs_item_coordinates,
                    DateFormatter.format(station.geometry.coordinates[1]),
                    DateFormatter.format(station.geometry.coordinates[0])
                )
                b.subtitleText.text =
                    station.properties.name

                // 1. Получаем ID иконки по классу и статусу станции
                val iconRes = StationIcons.iconFor(
                    station.properties.classRef,
                    station.properties.gngStationStatusRef
                )

                // 2. Устанавливаем её в ImageView
                b.iconView.setImageDrawable(b.iconView.resources.getDrawable(iconRes, null))
                // This reads the same position again, so station1 is the same object as station.
                val station1 = items[position] as GGS
                // Holders are reused across positions. Setting both listeners on every bind
                // replaces the previous ones, so clicks always refer to the item now shown.
                holder.itemView.setOnClickListener(GgsClickListener(this, station1, 0))
                holder.iconButton.setOnClickListener(GgsClickListener(this, station1, 1))
            }

            else -> {
                holder as PointViewHolder
                val point = items[position] as UserPoint
                val b = holder.binding
                b.titleText.text = point.name
                b.subtitleText.text = point.description

                // 1. Получаем ID через маппинг
                val iconRes = when (point.icon) {
                    PointIcon.Pin -> R.drawable.ic_pin
                    PointIcon.Bookmark -> R.drawable.ic_bookmark
                    PointIcon.Star -> R.drawable.ic_star
                    PointIcon.Heart -> R.drawable.ic_favorite
                    PointIcon.Flag -> R.drawable.ic_flag
                }

                // 2. Устанавливаем её в ImageView
                b.iconView.setImageDrawable(b.iconView.resources.getDrawable(iconRes, null))
                val point1 = items[position] as UserPoint
                // Same row and menu click codes as the station branch, built with
                // PointClickListener.
                holder.itemView.setOnClickListener(PointClickListener(this, point1, 0))
                holder.iconButton.setOnClickListener(PointClickListener(this, point1, 1))
            }
        }
    }

    /**
     * viewType is not used. The layout and holder class depend only on the adapter's type, since
     * every row in one adapter is the same kind.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val v = LayoutInflater.from(group.context).inflate(R.layout.ggs_list_item, group, false)
                val btnMenu = ViewBindings.findChildViewById<ImageButton>(v, R.id.btnGgsMenu)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btnGgsMenu)}")
                val ivIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.ivGgsIcon)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivGgsIcon)}")
                val tvCoordinates = ViewBindings.findChildViewById<TextView>(v, R.id.tvGgsCoordinates)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvGgsCoordinates)}")
                val tvName = ViewBindings.findChildViewById<TextView>(v, R.id.tvGgsName)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvGgsName)}")
                // The trailing argument repeats the adapter type. Coordinates and name fill the
                // two text slots in that order.
                val d = MapControlsBinding(v as ConstraintLayout, btnMenu, ivIcon, tvCoordinates, tvName, 0)
                GgsViewHolder(d)
            }
            else -> {
                val v = LayoutInflater.from(group.context).inflate(R.layout.point_item, group, false)
                val btnMenu = ViewBindings.findChildViewById<ImageButton>(v, R.id.btnPointMenu)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.btnPointMenu)}")
                val ivIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.ivPointIcon)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.ivPointIcon)}")
                val tvName = ViewBindings.findChildViewById<TextView>(v, R.id.tvPointName)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvPointName)}")
                val tvDescription = ViewBindings.findChildViewById<TextView>(v, R.id.tvPointDescription)
                        ?: throw NullPointerException("Missing required view with ID: ${v.resources.getResourceName(R.id.tvPointDescription)}")
                // For points, name and description occupy the text slots that station rows use for
                // coordinates and name. That is why bind writes point.name to titleText.
                val d = MapControlsBinding(v as ConstraintLayout, btnMenu, ivIcon, tvName, tvDescription, 1)
                PointViewHolder(d)
            }
        }
    }
}
