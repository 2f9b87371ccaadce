/*
 * Shows one advice record and its reply, identified by the intent extra "advice_id". initViews
 * asks the view model to load the record, and observeViewModel fills the text fields and an image
 * strip each time recordData emits. Image URLs come as a single comma-separated string, and each
 * URL gets its own ImageView.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Record
import com.torderix.base.utils.DensityUtils
import com.torderix.base.utils.ImageLoader
import com.torderix.msx.tyb.databinding.ActivityAdviceDetailBinding
import com.torderix.msx.tyb.mvvm.viewmodel.AdviceDetailViewModel

class AdviceDetailActivity : BaseActivity<ActivityAdviceDetailBinding, AdviceDetailViewModel>() {

    override fun getViewModelClass(): Class<AdviceDetailViewModel> {
        return AdviceDetailViewModel::class.java
    }

    override fun getToolbarTitleRes(): Int {
        return R.string.page_advice_record_detail
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun createBinding(): ActivityAdviceDetailBinding {
        return ActivityAdviceDetailBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        // When the extra is missing, the id defaults to 0 and is passed to loadAdvice unchanged.
        val id: Long = intent.getLongExtra("advice_id",0)
        // The safe call skips loading when viewModel is null, and the page then stays empty.
        viewModel?.loadAdvice(id)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.recordData?.observe(this, object : Observer<Record?> {
            override fun onChanged(record: Record?) {
                mRoot.tvCreateTime.text = record!!.createTime
                mRoot.tvAdvice.text = record.propose


                val imagePaths: String? = record.imgUrls
                // A null or empty imgUrls adds no image views, and the text fields are still
                // filled.
                if (!imagePaths.isNullOrEmpty()) {
                    // For example, "a.jpg,b.jpg" yields two image views appended to llImages in
                    // that order.
                    for (path in imagePaths.split(",")) {
                        val imageView = ImageView(this@AdviceDetailActivity)
                        // Each image is DensityUtils.dp(77) wide, fills the strip's height and has
                        // an 8 dp start margin.
                        val layoutParams = LinearLayout.LayoutParams(
                            DensityUtils.dp(77),
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                        layoutParams.marginStart = DensityUtils.dp(8)
                        imageView.layoutParams = layoutParams
                        ImageLoader.load(this@AdviceDetailActivity, path, imageView)
                        mRoot.llImages.addView(imageView)
                    }
                }
                mRoot.tvResponseTime.text = record.replyTime
                mRoot.tvResponse.text = record.replyContent
            }
        })
    }
}
