package search

import androidx.recyclerview.widget.RecyclerView
import bindings.IncludeBinding

/** A row of MultiTypeListAdapter type 6: one address found by the place search. */
class AddressViewHolder(val binding: IncludeBinding) : RecyclerView.ViewHolder(binding.root)
