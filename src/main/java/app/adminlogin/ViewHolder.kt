package app.adminlogin

import androidx.recyclerview.widget.RecyclerView
import bindings.ItemBinding

/** A row of MultiTypeListAdapter type 1: one text (a login). */
class ViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
