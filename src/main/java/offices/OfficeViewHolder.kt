package offices

import androidx.recyclerview.widget.RecyclerView
import holders.FabHolder

/** A row of MultiTypeListAdapter type 4: one office or dealer. */
class OfficeViewHolder(val binding: FabHolder) : RecyclerView.ViewHolder(binding.root)
