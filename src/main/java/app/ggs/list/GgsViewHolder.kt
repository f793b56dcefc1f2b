package app.ggs.list

import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.cytaza.rtknet2.databinding.MapControlsBinding

/** A saved-GGS row of PointListAdapter (the GGS twin of PointViewHolder). */
class GgsViewHolder(@JvmField val binding: MapControlsBinding) : RecyclerView.ViewHolder(binding.root) {
    /** The row's menu button, which removes the point. */
    @JvmField
    val iconButton: ImageButton = binding.iconButton
}
