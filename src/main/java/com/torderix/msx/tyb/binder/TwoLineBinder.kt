package com.torderix.msx.tyb.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torderix.base.adapter.ItemBinder
import com.torderix.msx.tyb.databinding.ItemTwoLineBinding

/**
 * Draws an item as a title and a smaller second line; a tap reports the item.
 */
class TwoLineBinder<T>(
    private val title: (T) -> String,
    private val subtitle: (T) -> String,
    private val onClick: ((T) -> Unit)? = null
) : ItemBinder<T, ItemTwoLineBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTwoLineBinding =
        ItemTwoLineBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemTwoLineBinding, item: T, position: Int) {
        binding.tvTitle.text = title(item)
        binding.tvSubtitle.text = subtitle(item)
        binding.root.setOnClickListener { onClick?.invoke(item) }
    }
}
