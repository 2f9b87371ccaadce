/*
 * Base for fragments built on view binding. It inflates the subclass's binding and, if the
 * subclass names a view model class, obtains that view model. It then runs the setup hooks in a
 * fixed order and optionally renders the view in grayscale. On the first resume it calls loadData
 * once. It also turns the view model's message and loading-state events into toasts and a loading
 * dialog.
 */
package com.torderix.base.mvvm.view.fragment

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.torderix.base.BaseApplication
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.base.utils.ToastUtil
import com.torderix.base.widget.LoadingDialog

abstract class BaseFragment<T : ViewBinding, VM : BaseViewModel> : Fragment() {
    private var mBinding: T? = null
    var mViewModel: VM? = null
    private var mDialogLoading: LoadingDialog? = null

    var isInitView = false

    /**
     * Cleared after the first loadData call and never set back, so later view recreations in the
     * same instance do not reload.
     */
    private var needLoadData = true

    // Fails when createBinding() has not produced a binding yet
    val mRoot: T
        get() = mBinding ?: throw Exception("method provideBinding() had something error")

    val binding: T
        get() = mRoot

    val viewModel: VM?
        get() = mViewModel

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun getViewModelClass(): Class<VM>? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = createBinding(inflater, container)
        // Lets loadDataIfNeeded run; until onCreateView has run, onResume does not call loadData.
        isInitView = true
        return mRoot.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model must exist before observeData, which skips observing when mViewModel is
        // null.
        initViewModel()
        initView()
        initData()
        observeData()
        setGrayIfNeeded()
    }

    //设置组件置灰
    fun setGrayIfNeeded() {
        // Requires both the shared switch and this fragment's override. Saturation 0 on the
        // hardware layer paint draws the whole root view tree in gray.
        if (BaseActivity.getGrayEnabled() && isGrayscale()) {
            val rootView = mRoot.root
            val paint = Paint()
            val cm = ColorMatrix()
            // 0：黑白，1：原彩
            cm.setSaturation(0f)
            val filter = ColorMatrixColorFilter(cm)
            paint.colorFilter = filter
            rootView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        }
    }

    open fun isGrayscale(): Boolean = true

    private fun loadDataIfNeeded() {
        if (isInitView && needLoadData) {
            loadData()
            needLoadData = false
        }
    }

    override fun onResume() {
        super.onResume()
        loadDataIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, reading mRoot or binding throws until onCreateView runs again.
        mBinding = null
    }

    override fun onDestroy() {
        // A configuration change keeps the view model, so release is skipped then. A null activity
        // counts as not changing.
        if (activity?.isChangingConfigurations != true) {
            mViewModel?.release()
        }
        mDialogLoading?.dismiss()
        super.onDestroy()
    }

    private fun initViewModel() {
        val vmClazz = getViewModelClass()
        if (vmClazz != null) {
            // Scoped to this fragment, not the activity.
            mViewModel = ViewModelProvider(this).get(vmClazz)
        }
    }

    open fun initView() {}

    open fun initData() {}

    /*
    ViewModel事件监听
     */
    @CallSuper
    open fun observeData() {
        val viewModel = mViewModel
        if (viewModel != null) {
            // Observing with the view lifecycle owner ties the observer to the current view. An
            // Int payload is treated as a string resource ID, a String is shown as is, and
            // anything else goes through toString.
            viewModel.liveDataMessage().observe(getViewLifecycleOwner(), Observer { data ->
                val msg = if (data.second is Int) {
                    getString(data.second as Int)
                } else if (data.second is String) {
                    data.second as String
                } else {
                    data.second.toString()
                }
                ToastUtil.show(msg, BaseApplication.context)
            })
            viewModel.liveDataLoadingState().observe(getViewLifecycleOwner(), Observer { data ->
                if (mDialogLoading == null) {
                    // Created on the first loading event. If there is no activity, it stays null
                    // and the show and dismiss calls below do nothing.
                    mDialogLoading = activity?.let { LoadingDialog(it) }
                }
                if (data.first) {
                    mDialogLoading?.showLoading(data.second)
                } else {
                    mDialogLoading?.dismiss()
                }
            })
        }
    }

    /**
     * 如果需要进入页面自动加载一次可以调用
     */
    abstract fun loadData()

    // 设置监听事件
    fun setOnClickListeners(views: Array<out View>, listener: View.OnClickListener) {
        // Each view gets the same listener instance.
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

}
