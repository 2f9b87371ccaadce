package com.torderix.base.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.databinding.ItemImageBinding
import com.torderix.base.utils.ImageLoader

/**
 * A row of picked images (bitmaps, or paths and URLs) with a delete button on each, which reports
 * the image's position.
 */
class ImageAdapter<T> : RecyclerView.Adapter<ImageAdapter.Holder>() {

    class Holder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<T> = emptyList()

    private var onDelete: ((Int) -> Unit)? = null

    fun setOnDeleteListener(listener: (Int) -> Unit) {
        onDelete = listener
    }

    /**
     * Shows this list itself (not a copy): the caller changes it and then notifies.
     */
    fun setData(list: List<T>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = items[position]) {
            is Bitmap -> holder.binding.ivImage.setImageBitmap(item)
            else -> ImageLoader.load(holder.itemView.context, item?.toString(), holder.binding.ivImage)
        }
        holder.binding.ivDelete.setOnClickListener {
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) onDelete?.invoke(at)
        }
    }

    override fun getItemCount(): Int = items.size
}
