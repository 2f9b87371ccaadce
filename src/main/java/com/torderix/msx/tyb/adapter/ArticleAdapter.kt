/*
 * RecyclerView adapter whose holder keeps only the row binding. Each bind rewrites title, time,
 * picture and tap handler from the article at that position, and getItemCount reads the list size
 * live, so the rows follow the list once the caller notifies.
 */
package com.torderix.msx.tyb.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.utils.ImageLoader
import com.torderix.msx.tyb.data.Article
import com.torderix.msx.tyb.databinding.ItemArticleBinding
import com.torderix.msx.tyb.mvvm.view.activity.WebActivity

/**
 * The home page's articles. It shows the caller's list itself, which the caller changes and then
 * notifies; a tap opens the article.
 */
class ArticleAdapter(
    private val activity: Activity,
    private val datas: List<Article>
) : RecyclerView.Adapter<ArticleAdapter.Holder>() {

    class Holder(val binding: ItemArticleBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The position comes from RecyclerView, so the list must not shrink before the caller
         * notifies, or this index can be out of range.
         */
        val article = datas[position]
        holder.binding.tvTitle.text = article.title
        /**
         * A null publishTime shows as empty text, not the time left in a reused row.
         */
        holder.binding.tvTime.text = article.publishTime ?: ""
        /**
         * Visibility is set on both branches because rows are reused: a row hidden for an article
         * without an image must show again for one with an image.
         */
        if (article.imgUrl.isNullOrEmpty()) {
            holder.binding.ivImage.visibility = View.GONE
        } else {
            holder.binding.ivImage.visibility = View.VISIBLE
            ImageLoader.load(activity, article.imgUrl, holder.binding.ivImage)
        }
        holder.itemView.setOnClickListener {
            WebActivity.start(activity, article.title, article.link)
        }
    }

    override fun getItemCount(): Int = datas.size
}
