/*
 * NavItem carries either local resource ids or server values, and NavAdapter picks per field which
 * to show. Taps go to the one optional listener given through setOnItemClickListener.
 */
package com.torderix.msx.tyb.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.utils.ImageLoader
import com.torderix.msx.tyb.databinding.ItemNavBinding

/**
 * An entry of the ride page's navigation strip: a local icon and title (ids, -1 when the entry
 * comes from the server) or the server's image and title, and the link it opens.
 */
data class NavItem(
    val iconRes: Int,
    val titleRes: Int,
    val link: String,
    val imgUrl: String,
    val title: String
)

class NavAdapter(
    private val datas: List<NavItem>,
    private val activity: Activity
) : RecyclerView.Adapter<NavAdapter.Holder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: NavItem)
    }

    class Holder(val binding: ItemNavBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Null until set, so taps before then do nothing.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemNavBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = datas[position]
        // An iconRes of -1 marks a server entry, whose imgUrl is loaded instead.
        if (item.iconRes != -1) {
            holder.binding.ivIcon.setImageResource(item.iconRes)
        } else {
            ImageLoader.load(activity, item.imgUrl, holder.binding.ivIcon)
        }
        // The title is chosen apart from the icon, by titleRes, so an item can pair a local icon
        // with a server title.
        holder.binding.tvTitle.text = if (item.titleRes != -1) activity.getString(item.titleRes) else item.title
        holder.itemView.setOnClickListener {
            // The position is read when tapped, not when bound, so after inserts or moves the tap
            // reports the right item; NO_POSITION, for a row being removed, is ignored.
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onItemClick(at, datas[at])
        }
    }

    override fun getItemCount(): Int = datas.size
}
