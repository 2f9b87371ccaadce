/*
 * Shows a fixed list of voice-search hits passed in the intent, with no view model. Each row shows
 * the hit's title over its link, and a tap hands both to routeByUrl.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.binder.TwoLineBinder
import com.torderix.msx.tyb.data.VoiceSearchItem
import com.torderix.msx.tyb.databinding.ActivityListBinding
import com.torderix.msx.tyb.router.routeByUrl

/**
 * The hits of a voice search (extra "voice_result"); a tap opens the hit's page.
 */
class VoiceSearchListActivity : BaseActivity<ActivityListBinding, BaseViewModel>() {

    override fun createBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun getToolbarTitleRes(): Int = R.string.tyb_voice_result

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // A missing extra yields an empty list, which then shows the empty-state text.
        val items = intent.getParcelableArrayListExtra<VoiceSearchItem>("voice_result") ?: arrayListOf()
        val adapter = BinderAdapter<VoiceSearchItem>()
        adapter.addItemBinder(TwoLineBinder<VoiceSearchItem>({ it.title }, { it.link }) {
            routeByUrl(it.link, it.title)
        })
        mRoot.rvList.layoutManager = LinearLayoutManager(this)
        mRoot.rvList.adapter = adapter
        // The list is set once here; nothing reloads it while the page is open.
        adapter.setList(items)
        mRoot.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }
}
