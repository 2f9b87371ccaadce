/*
 * Lets one RecyclerView list draw items of several kinds, each ItemBinder inflating and filling
 * its own ViewBinding. getItemViewType returns the index of the first binder whose accepts answers
 * true. onCreateViewHolder and onBindViewHolder use that index as the view type to reach the same
 * binder again. The order of registration therefore decides which binder wins when several accept
 * an item.
 */
package com.torderix.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Draws one kind of item with its ViewBinding.
 */
abstract class ItemBinder<T, VB : ViewBinding> {

    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): VB

    abstract fun bind(binding: VB, item: T, position: Int)

    /**
     * Whether this binder draws the item; the first binder that does is used.
     */
    open fun accepts(item: T): Boolean = true
}

class BindingHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * A list adapter whose items are drawn by the registered binders.
 */
open class BinderAdapter<T> : RecyclerView.Adapter<BindingHolder>() {

    private val binders = ArrayList<ItemBinder<T, ViewBinding>>()

    private val items = ArrayList<T>()

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> addItemBinder(binder: ItemBinder<T, VB>) {
        // The cast drops the binding type so binders of different bindings share one list; it
        // holds because each binder only gets back a binding that it created itself.
        binders.add(binder as ItemBinder<T, ViewBinding>)
    }

    fun <VB : ViewBinding> register(binder: ItemBinder<T, VB>) {
        addItemBinder(binder)
    }

    fun setList(list: List<T>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun setItems(list: List<T>?) {
        setList(list)
    }

    fun getItem(position: Int): T = items[position]

    override fun getItemViewType(position: Int): Int {
        val index = binders.indexOfFirst { it.accepts(items[position]) }
        // If no binder accepts the item, the list fails here instead of drawing a wrong row; a
        // binder that keeps the default accepts takes every item that reaches it.
        if (index < 0) throw IllegalStateException("no binder for item at $position")
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(binders[viewType].createBinding(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        binders[holder.itemViewType].bind(holder.binding, items[position], position)
    }

    override fun getItemCount(): Int = items.size
}
