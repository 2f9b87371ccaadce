package com.torderix.msx.tyb.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.PayMethodData
import com.torderix.msx.tyb.databinding.ItemPayMethodBinding

/**
 * The payment methods in the user's order; it shows the caller's list itself, which the caller
 * reorders (a row is dragged by its handle) and then notifies.
 */
class PayMethodAdapter(private val datas: List<PayMethodData>) : RecyclerView.Adapter<PayMethodAdapter.Holder>() {

    class Holder(val binding: ItemPayMethodBinding) : RecyclerView.ViewHolder(binding.root)

    /** A touch on a row's handle starts its drag (the page's ItemTouchHelper.startDrag). */
    var onStartDrag: ((RecyclerView.ViewHolder) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(ItemPayMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        holder.binding.ivDrag.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) onStartDrag?.invoke(holder)
            false
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.tvName.text = holder.itemView.context.getString(nameOf(datas[position].payMethod))
    }

    override fun getItemCount(): Int = datas.size

    companion object {
        fun nameOf(payMethod: String): Int = when (payMethod) {
            "002" -> R.string.tyb_pay_wechat
            "003" -> R.string.tyb_pay_alipay
            "004" -> R.string.tyb_pay_cloud
            else -> R.string.tyb_pay_other
        }
    }
}
