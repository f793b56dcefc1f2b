package app.quaveto.ui

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding

/** A row of MultiTypeListAdapter type 0: one geoid file. */
class GeoidViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
