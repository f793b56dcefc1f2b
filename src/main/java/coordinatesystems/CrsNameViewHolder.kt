package coordinatesystems

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding

/** A row of MultiTypeListAdapter type 2: the name of one coordinate system. */
class CrsNameViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
