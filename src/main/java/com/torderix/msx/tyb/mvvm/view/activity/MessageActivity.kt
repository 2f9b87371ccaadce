/*
 * Shows the message screen: a pull-to-refresh list of Message rows from MessageViewModel,
 * announcement and preferential entries, and a read-all button in the toolbar. initViews calls
 * loadData, and the messages observer puts each emitted list into the adapter and stops the
 * refresh animation; pulling down calls loadData again. The read-all button calls readAll, and its
 * outcome comes back through readAllResult as a toast. The entry icons, their labels and the list
 * rows all go through openMessageType, which starts MessageTypeActivity with a type number.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.Message

import com.torderix.msx.tyb.adapter.MessageItemBinder
import com.torderix.msx.tyb.databinding.ActivityMessageBinding
import com.torderix.msx.tyb.dialog.ConfirmDialog
import com.torderix.msx.tyb.mvvm.viewmodel.MessageViewModel
import com.torderix.msx.tyb.util.NotificationUtil
import com.torderix.base.adapter.BinderAdapter
import com.torderix.base.utils.ActivityLauncher
import com.torderix.base.utils.ToastUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 消息
 */
@Route(path = "/module_all/MESSAGEACTIVITY")
class MessageActivity : BaseActivity<ActivityMessageBinding, MessageViewModel>() {

    /**
     * 消息适配器
     */
    private var mAdapter: BinderAdapter<Message>? = null

    override fun getToolbarTitleRes(): Int {
        return R.string.page_message
    }

    override fun showHomeAsUp(): Boolean {
        return true
    }

    override fun getViewModelClass(): Class<MessageViewModel> {
        return MessageViewModel::class.java
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.messages?.observe(this, { messages ->
            mAdapter?.setList(messages)

            // Stops the pull-to-refresh animation started by onRefresh; this runs on every
            // emission, including the first load, where it has no effect if no refresh is running.
            binding.refreshLayout.finishRefresh()
        })
        viewModel?.readAllResult?.observe(this, Observer {
            // A null result is ignored; type true means messages were cleared, and false means
            // there was nothing to clear.
            if (null != it) {
                if (it.type) {
                    ToastUtil.show(getString(R.string.clear_msg), this)
                } else {
                    ToastUtil.show(getString(R.string.nomsg_can_clear), this)
                }
            }
        })
    }

    override fun createBinding(): ActivityMessageBinding {
        return ActivityMessageBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        super.initViews()
        viewModel?.loadData()
    }

    override fun initWidget() {
        super.initWidget()
        val onClickListener = object : View.OnClickListener {
            override fun onClick(v: View?) {
                when (v) {
                    // The icon and the label of each entry share one listener, and when matches
                    // them by view reference, so both open the same type.
                    binding.ivAnnouncement, binding.tvAnnouncement -> {
                        openMessageType(MESSAGE_ANNOUNCEMENT)
                    }
                    binding.ivPreferential, binding.tvPreferential -> {
                        openMessageType(MESSAGE_PREFERENTIAL)
                    }
                }
            }
        }
        setClickListeners(
            arrayOf(
                binding.ivAnnouncement,
                binding.tvAnnouncement,
                binding.ivPreferential,
                binding.tvPreferential
            ), onClickListener
        )

        val mRecyclerView = binding.rvMessage
        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        mRecyclerView.layoutManager = mLayoutManager

        // Load-more is turned off, so the only way to refresh is pulling down, which reloads the
        // whole list through loadData.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.loadData()
            }
        })

        mAdapter = BinderAdapter<Message>()
        // The click callback given to the row binder always opens the system message list (type
        // 3).
        mAdapter!!.addItemBinder(MessageItemBinder(
            {
                openMessageType(MESSAGE_SYSTEM)
            })
        )
        mRecyclerView.adapter = mAdapter

        // Turns the base toolbar's right-hand button into the read-all action; textSize is in sp,
        // while setPadding and compoundDrawablePadding are in pixels.
        getRightButtonTitle().apply {
            text = getString(R.string.read_all)
            textSize = 10f
            setTextColor(resources.getColor(R.color.color393939))
            background = getDrawable(R.drawable.shape_1a1a_stroke_10dp)
            setPadding(20, 2, 20, 2)
            setCompoundDrawablesWithIntrinsicBounds(
                null, null, resources.getDrawable(R.drawable.icon_read_all), null
            )
            compoundDrawablePadding = 10
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The result is not handled here; it arrives through the readAllResult
                    // observer set in observeViewModel.
                    viewModel?.readAll()
                }
            })
        }

        // Runs each time initWidget runs, so the prompt appears again on every new screen while
        // notifications stay disabled.
        showNotifyDialog()
    }

    private fun showNotifyDialog() {
        // 判断是否开启通知权限
        if (!NotificationUtil.getInstance().isNotificationEnabled(this)) {
            // Confirm opens the system notification settings, and cancel only closes the dialog.
            val notifyDialog = ConfirmDialog(
                this, R.string.notify_title, R.string.notify_content,
                { // 确认
                    NotificationUtil.getInstance().openNotificationSettings(this)
                }, {
                    // 取消
                }
            )
            notifyDialog.show()
        }
    }

    /**
     * 打开消息类型列表
     */
    private fun openMessageType(type: Int) {
        // The type goes into a Bundle under the MESSAGE_TYPE key, so the launched screen gets 1, 2
        // or 3 as defined below.
        val bundle = Bundle()
        bundle.putInt(MESSAGE_TYPE, type)
        ActivityLauncher.startActivity(this, MessageTypeActivity::class.java, bundle)
    }

    /**
     * MESSAGE_TYPE is the Bundle key, and 1, 2 and 3 mark the announcement, preferential and
     * system lists.
     */
    companion object {

        const val MESSAGE_TYPE = "message_type"
        const val MESSAGE_ANNOUNCEMENT = 1
        const val MESSAGE_PREFERENTIAL = 2
        const val MESSAGE_SYSTEM = 3
    }
}
