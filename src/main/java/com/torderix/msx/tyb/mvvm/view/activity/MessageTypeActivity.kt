/*
 * Lists the messages of the type given in the MESSAGE_TYPE extra. The same extra sets the toolbar
 * title and the view model's type before loading. Tapping a row opens a TipDialog with the
 * message's title and content.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.adapter.MessageItemBinder
import com.torderix.msx.tyb.data.Message
import com.torderix.msx.tyb.databinding.ActivityListBinding
import com.torderix.msx.tyb.dialog.TipDialog
import com.torderix.msx.tyb.mvvm.viewmodel.MessageViewModel

/**
 * The messages of one type (extra MessageActivity.MESSAGE_TYPE); a tap shows the whole message.
 */
class MessageTypeActivity : BaseActivity<ActivityListBinding, MessageViewModel>() {

    private val adapter = BinderAdapter<Message>()

    override fun createBinding(): ActivityListBinding = ActivityListBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MessageViewModel> = MessageViewModel::class.java

    /**
     * A missing extra reads as 0. It and any unlisted value fall back to the system title.
     */
    override fun getToolbarTitleRes(): Int = when (intent.getIntExtra(MessageActivity.MESSAGE_TYPE, 0)) {
        MessageActivity.MESSAGE_ANNOUNCEMENT -> R.string.tyb_message_announcement
        MessageActivity.MESSAGE_PREFERENTIAL -> R.string.tyb_message_preferential
        else -> R.string.tyb_message_system
    }

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // Each tap builds a new dialog, and its default button just closes it.
        adapter.addItemBinder(MessageItemBinder { TipDialog(this, it.title, it.content).show() })
        mRoot.rvList.layoutManager = LinearLayoutManager(this)
        mRoot.rvList.adapter = adapter
        // The type is set before loadData so the view model loads the requested kind. A missing
        // extra defaults to system messages.
        viewModel?.type = intent.getIntExtra(MessageActivity.MESSAGE_TYPE, MessageActivity.MESSAGE_SYSTEM)
        viewModel?.loadData()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.messages?.observe(this) {
            adapter.setList(it)
            // The hint shows only for an empty list and hides again when messages arrive.
            mRoot.tvEmpty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
