/*
 * The base for the search page's one-line sections. It inflates item_search_row for every row,
 * passes the row's text and action views to bind(), and sends taps to onClick(). Subclasses supply
 * getItemCount, bind and onClick.
 */
package com.mivovex.android.rocketbrowser.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hnscy.browser.R
import util.ViewUtils.setOnClick

/** A search page section of one-line rows: a text and an action label, the whole row tappable. */
abstract class RowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun bind(text: TextView, action: TextView, position: Int)

    abstract fun onClick(position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_search_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position is read when the tap happens, not when the row is bound, so it stays right
        // after rows move. If the row has left the adapter, the position is NO_POSITION (-1).
        holder.itemView.setOnClick { onClick(holder.bindingAdapterPosition) }
        bind(holder.itemView.findViewById(R.id.text), holder.itemView.findViewById(R.id.action), position)
    }
}
