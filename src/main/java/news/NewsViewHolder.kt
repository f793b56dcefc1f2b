package news

import androidx.recyclerview.widget.RecyclerView
import holders.FabHolder

/** A row of MultiTypeListAdapter type 5: one news item. */
class NewsViewHolder(val binding: FabHolder) : RecyclerView.ViewHolder(binding.root)
