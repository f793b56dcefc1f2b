package app.geomagnetic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.changelog.Changelog
import com.cytaza.rtknet2.databinding.ItemTwoLinesStationsBinding
import com.cytaza.rtknet2.domain.models.Geomagnetic
import com.cytaza.rtknet2.domain.models.UserBases
import java.util.Locale

/**
 * A read-only list of two-line rows; viewType says what the items are (UiCallback passes it):
 * 0 geomagnetic forecast days (date, Kp values), 1 changelog entries (version, what changed),
 * 2 mount points of the caster (name, place, format and systems).
 */
class MultiTypeAdapter(
    private val items: List<Any>,
    private val viewType: Int
) : RecyclerView.Adapter<MultiTypeAdapter.RowHolder>() {

    class RowHolder(val binding: ItemTwoLinesStationsBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
        RowHolder(ItemTwoLinesStationsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        // The adapter-wide viewType, not a per-position type, selects the cast, so every item must
        // be of the type it names. Any value other than 0 or 1 reads items as UserBases.
        val (title, subtitle) = when (viewType) {
            0 -> (item as Geomagnetic).let {
                // Locale.US keeps the decimal separator a dot, so forecast values 2.33 and 4.0
                // become "2.3 4.0".
                it.date to it.forecast.joinToString(" ") { kp -> String.format(Locale.US, "%.1f", kp) }
            }
            1 -> (item as Changelog).let { it.title to it.description }
            else -> (item as UserBases).let {
                // Blank fields are dropped, so no empty gaps or doubled separators appear in the
                // subtitle.
                it.identifier to listOf(it.location, it.format, it.system).filter { s -> s.isNotBlank() }.joinToString(" · ")
            }
        }
        holder.binding.title.text = title
        holder.binding.subtitle.text = subtitle
    }
}
