/*
 * Binds Message rows for the shared ItemBinder setup: createBinding inflates the layout once, and
 * bind fills it and wires the tap to the callback given at construction.
 */
package com.torderix.msx.tyb.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torderix.base.adapter.ItemBinder
import com.torderix.msx.tyb.data.Message
import com.torderix.msx.tyb.databinding.ItemMessageBinding

/**
 * Draws a message (title, text, time); a tap reports the message.
 */
class MessageItemBinder(private val onClick: (Message) -> Unit) : ItemBinder<Message, ItemMessageBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMessageBinding =
        ItemMessageBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemMessageBinding, item: Message, position: Int) {
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
        binding.tvTime.text = item.createTime
        // Read messages are dimmed to 60% opacity; alpha is set both ways so a reused row does not
        // keep the dim.
        binding.root.alpha = if (item.read) 0.6f else 1f
        // The listener is replaced on every bind, so a tap reports the item last bound to this
        // row.
        binding.root.setOnClickListener { onClick(item) }
    }
}
