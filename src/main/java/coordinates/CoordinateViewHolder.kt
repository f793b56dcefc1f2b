package coordinates

import androidx.recyclerview.widget.RecyclerView
import lists.DoubleTextBinding

/** A row of MultiTypeListAdapter types 7 and up: one converted coordinate. */
class CoordinateViewHolder(val binding: DoubleTextBinding) : RecyclerView.ViewHolder(binding.root)
