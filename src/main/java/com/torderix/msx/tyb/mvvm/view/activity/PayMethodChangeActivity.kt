/*
 * Lets the user reorder payment methods by dragging rows and submit the new order. Each userInfo
 * load fills two lists with the same entries tagged by load index: a baseline copy and a working
 * list that the adapter shows and the drag callback reorders in place. Submit compares sort values
 * index by index and sends the working list only when the order differs. The isChangePayMethod
 * flag blocks reloads from the time of a submit until it succeeds or loading ends, and onResume
 * triggers a fresh load each time the screen returns.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.data.PayMethodData
import com.torderix.base.utils.ToastUtil
import com.torderix.base.ext.launchActivity
import com.torderix.msx.tyb.adapter.PayMethodAdapter
import com.torderix.msx.tyb.databinding.ActivityPayMethodChangeBinding
import com.torderix.msx.tyb.mvvm.viewmodel.PayMethodChangeViewModel
import java.util.Collections

/**
 * 支付方式排序
 */
class PayMethodChangeActivity : BaseActivity<ActivityPayMethodChangeBinding, PayMethodChangeViewModel>() {

    /**
     * Baseline of the loaded order; it is never reordered, so position i always holds sort i and
     * serves as the reference for hasPayMethodOrderChanged.
     */
    private val payMethodDatasOrg = arrayListOf<PayMethodData>()
    /**
     * Working list; this same instance is given to PayMethodAdapter and to submitPayMethodOrder,
     * so swaps made while dragging are what gets shown and sent.
     */
    private val payMethodDatas = arrayListOf<PayMethodData>()
    private var adapter: PayMethodAdapter? = null
    /**
     * While true, userInfo updates are ignored so a refresh cannot overwrite the order being
     * submitted.
     */
    private var isChangePayMethod = false

    override fun createBinding(): ActivityPayMethodChangeBinding = ActivityPayMethodChangeBinding.inflate(layoutInflater)

    override fun onResume() {
        super.onResume()
        // Also runs on return from the manager page opened by the right toolbar button, so that
        // page's edits show up here.
        viewModel?.refresh()
    }

    override fun initToolbar() {
        super.initToolbar()
        getRootBar().rightBtnTitle.let {
            it.text = getString(R.string.pay_method_manager)
            it.setTextColor(Color.parseColor("#4071FF"))
            it.setOnClickListener {
                this@PayMethodChangeActivity.launchActivity(PayMethodManagerActivity::class.java)
            }
        }

        mRoot.btnSubmit.setOnClickListener {
            val hasChanged = hasPayMethodOrderChanged(payMethodDatas, payMethodDatasOrg)
            if (hasChanged){ // 当前数据不一样需要提交
                isChangePayMethod = true
                viewModel?.submitPayMethodOrder(payMethodDatas)
            }else{ // 无需提交
                ToastUtil.showToast("没有修改无需提交", this)
            }
        }

        initRecyclerView()
    }

    /**
     * current must not be longer than original, or original[index] throws; both are filled together, so
     * they match in size. Example: sorts [1,0,2] against [0,1,2] differ at index 0, giving true.
     */
    private fun hasPayMethodOrderChanged(current: ArrayList<PayMethodData>, original: ArrayList<PayMethodData>): Boolean {
        current.forEachIndexed { index, newPayMethodData ->
            if (newPayMethodData.sort != original[index].sort){
                return true
            }
        }
        return false
    }

    private fun initRecyclerView() {
        val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT){

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                recyclerView.adapter?.let {
                    if (it.itemCount > 0){
                        val to = target.adapterPosition
                        val from = viewHolder.adapterPosition
                        // The swap happens in the shared list, so each item keeps its original
                        // sort value while its position changes, which is what the change check
                        // compares.
                        Collections.swap(payMethodDatas, to, from)
                        recyclerView.adapter?.notifyItemMoved(from, to)
                        return true
                    }

                }
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Swipes are allowed by the flags but remove nothing; rebinding the row brings it
                // back into place.
                adapter?.notifyItemChanged(viewHolder.adapterPosition)
            }

            // 是否开启长按可以拖拽
            override fun isLongPressDragEnabled(): Boolean {
                return false
            }

            // 选中时
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // Tints the picked row with black at alpha 10 of 255; viewHolder is null when the
                // action state goes idle, hence the safe call.
                viewHolder?.itemView?.setBackgroundColor(Color.argb(10, 0, 0, 0))
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                // Resets the row to plain white once the drag or swipe finishes.
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }

        })
        mRoot.rvPayMethodChange.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter = PayMethodAdapter(payMethodDatas)
        mRoot.rvPayMethodChange.adapter = adapter
        helper.attachToRecyclerView(mRoot.rvPayMethodChange)
        // Dragging starts only when the adapter invokes this, because long-press drag is turned
        // off in the callback.
        adapter?.onStartDrag = helper::startDrag
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.userInfo?.observe(this, Observer { userInfo ->
            if (null != userInfo && !isChangePayMethod){
                payMethodDatasOrg.clear()
                payMethodDatas.clear()
                userInfo.payInfo?.methodList?.forEachIndexed { index, payAccount ->
                    payMethodDatasOrg.add(PayMethodData(payAccount.payMethod, index))
                    payMethodDatas.add(PayMethodData(payAccount.payMethod, index))
                }
                adapter?.notifyDataSetChanged()
            }

        })
        viewModel?.changeSuccess?.observe(this, Observer {
            if (it){
                isChangePayMethod = false
                ToastUtil.showToast(getString(R.string.change_success), this)
                // The flag is cleared before this refresh, so the order returned by the server is
                // loaded into both lists as the new baseline.
                viewModel?.refresh()
            }
        })
        // The loading dialog closes when a submit ends, failed or not, so refreshes apply again.
        viewModel?.loadingLiveData?.observe(this, Observer {
            if (!it.first) isChangePayMethod = false
        })
    }

    override fun getViewModelClass(): Class<PayMethodChangeViewModel> = PayMethodChangeViewModel::class.java

    override fun getToolbarTitleRes(): Int  = R.string.pay_method_change

    override fun useImmersiveStatusBar(): Boolean = true
}
