/*
 * Shows items of any type as one line of text each, using the item's toString, and reports a
 * tapped row's item to a single listener. setData copies the given list's elements, replacing all
 * earlier ones, and redraws everything; null empties the list.
 */
package com.torderix.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.databinding.ItemTextBinding

/**
 * Called with the item that was tapped.
 */
fun interface ItemClickListener<T> {
    fun onItemClick(item: T)
}

/**
 * A plain one-line list: each item shows as its text (toString), a tap reports the item.
 */
open class CommonAdapter<T> : RecyclerView.Adapter<CommonAdapter.Holder>() {

    class Holder(val binding: ItemTextBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = ArrayList<T>()

    private var listener: ItemClickListener<T>? = null

    fun setOnItemClickListener(listener: ItemClickListener<T>) {
        this.listener = listener
    }

    fun setData(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvText.text = item.toString()
        // The click keeps the item bound now but reads the listener at tap time, so a listener set
        // after binding still gets the taps.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
