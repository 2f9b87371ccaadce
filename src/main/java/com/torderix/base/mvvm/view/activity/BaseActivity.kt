/*
 * Base activity that builds a shared toolbar layout, places the subclass's view binding in that
 * layout's content container, and connects an optional ViewModel's message and loading LiveData to
 * toasts and a loading dialog. onCreate fixes the order of setup: status bar flags, toolbar
 * layout, binding, ViewModel, toolbar, the initViews and initWidget hooks, observers, then the
 * gray filter. Subclasses shape the result by overriding hooks such as createBinding,
 * getViewModelClass, getToolbarTitleRes and useImmersiveStatusBar. The gray mode flag lives in the
 * companion object, so every activity shares it, and each activity reads it only while its
 * onCreate runs.
 */
package com.torderix.base.mvvm.view.activity

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.torderix.base.BaseApplication
import com.torderix.base.databinding.ItemToolbarBinding
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.base.utils.ToastUtil
import com.torderix.base.widget.LoadingDialog

import kotlinx.coroutines.cancel

/**
 * @Description Activity基类，支持ViewBinding和ViewModel，提供Toolbar和加载框
 */
abstract class BaseActivity<T : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Null until onCreate assigns it from createBinding(), so getBinding and the three binding
     * properties throw before that point.
     */
    private var bindingRef: T? = null
    /**
     * Stays null when getViewModelClass returns null, and then observeViewModel and onDestroy skip
     * all ViewModel work.
     */
    var viewModel: VM? = null

    val binding: T
        /**
         * Renames the getter on the JVM so that it does not clash with the declared getBinding()
         * method.
         */
        @JvmName("bindingValue")
        get() = getBinding()

    val mBinding: T
        get() = getBinding()

    val mRoot: T
        get() = getBinding()

    val mViewModel: VM?
        get() = viewModel

    // 根布局，包含Toolbar和内容容器
    // Its getter gets another JVM name, so that it does not clash with getRootBar().
    @get:JvmName("rootBarLazy")
    private val rootBar: ItemToolbarBinding by lazy {
        (ItemToolbarBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ItemToolbarBinding).also {
            setContentView(it.root)
        }
    }

    // 加载弹窗
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * 设置沉浸式状态栏
     */
    private fun applyStatusBarStyle() {
        window.apply {
            // On API 23 and above the window is laid out behind a status bar with dark icons.
            // Older versions lack the light status bar flag, so they get a translucent dark bar
            // colour and a hidden action bar instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                statusBarColor = Color.parseColor("#20000000")
                supportActionBar?.hide()
            }
        }
    }

    /**
     * 创建ViewBinding
     */
    abstract fun createBinding(): T

    /**
     * 初始化 ViewModel
     */
    private fun initViewModel() {
        getViewModelClass()?.let {
            // The provider is scoped to this activity, so the same ViewModel instance is returned
            // after a configuration change.
            viewModel = ViewModelProvider(this).get(it)
        }
    }

    /**
     * 初始化View
     */
    open fun initViews() {

    }

    /**
     * 初始化控件，在initViews之后调用
     */
    open fun initWidget() {

    }

    open fun initToolbar() {
        val textId = getToolbarTitleRes()
        // -1 is the default from getToolbarTitleRes and means no toolbar is shown. Any other value
        // is passed to getString, so it must be a valid string resource.
        if (textId == -1) {
            rootBar.topToolbar.visibility = View.GONE
        } else {
            setSupportActionBar(rootBar.topToolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(showHomeAsUp())
                setHomeButtonEnabled(showHomeAsUp())
                // Clears the activity title so that only the custom topTitle view shows text.
                this@BaseActivity.title = ""
            }
            rootBar.topTitle.text = getString(textId)
        }
    }

    open fun getViewModelClass(): Class<VM>? = null

    /**
     * 是否默认启用沉浸式状态栏
     */
    open fun useImmersiveStatusBar(): Boolean {
        return false
    }

    /**
     * 是否需要灰色皮肤
     */
    open fun needsGraySkin(): Boolean {
        return true
    }

    /**
     * 应用灰色皮肤
     */
    fun applyGraySkin() {
        // Both the global flag and this activity's hook must be true. needsGraySkin defaults to
        // true, so setGrayEnabled(true) grays every activity created after the call.
        if (getGrayEnabled() && needsGraySkin()) {
            window?.decorView?.let { decorView ->
                val paint = android.graphics.Paint()
                val matrix = android.graphics.ColorMatrix()
                // With saturation 0, each colour maps to its luminance, so the whole window
                // renders in grays through the hardware layer paint.
                matrix.setSaturation(0f) // 转为黑白灰
                val filter = android.graphics.ColorMatrixColorFilter(matrix)
                paint.colorFilter = filter
                // 设置硬件层以应用paint
                decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
            }
        }
    }

    /**
     * 获取RightButton名称控件
     */
    open fun getRightButtonTitle(): TextView {
        return getRootBar().rightBtnTitle
    }

    /**
     * 设置默认态亮度
     */
    fun Activity.setDefaultBrightness() {
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
    }

    /**
     * 获取根Bar
     * @return ItemToolbarBinding rootBar
     */
    fun getRootBar(): ItemToolbarBinding{
        return rootBar
    }

    /**
     * 默认Toolbar样式返回按钮
     */
    open fun showHomeAsUp(): Boolean = false

    /**
     * 订阅ViewModel
     */
    @CallSuper
    open fun observeViewModel(){
        viewModel?.apply {
            // Only the second element of the pair is read. An Int is treated as a string resource
            // id, a String is shown as it is, and any other value is shown through toString().
            messageLiveData.observe(this@BaseActivity){
                runOnUiThread {
                    val messageStr = when (val message = it.second) {
                        is Int -> getString(message)
                        is String -> message
                        else -> message.toString()
                    }
                    ToastUtil.show(messageStr, BaseApplication.context)
                }
            }
            // When the first element is true, the dialog is shown with the second element; when it
            // is false, the dialog is dismissed.
            loadingLiveData.observe(this@BaseActivity){ loadPair ->
                if (loadPair.first){
                    loadingDialog.show(loadPair.second)
                }else{
                    loadingDialog.dismiss()
                }
            }
        }
    }

    /**
     * 设置ToolbarTitle
     * @param stringRes Int
     */
    open fun setTopTitle(stringRes: Int){
        rootBar.topTitle.text = getString(stringRes)
    }

    /**
     * 获取ViewBinding对象
     * @return T ViewBinding
     */
    fun getBinding(): T{
        // Throws if it is called before onCreate has run createBinding.
        return bindingRef ?: throw Exception("method provideBinding() had something error")
    }

    /**
     * 获取ToolbarTitleResId
     * @return Int R.string.xxx
     */
    open fun getToolbarTitleRes() = -1

    override fun onBackPressed() {
        // Finishes the activity directly, without the default back handling.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useImmersiveStatusBar()) {
            applyStatusBarStyle()
        }
        // The first access to rootBar inflates it through the static method "inflate" and already sets
        // it as the content view. It must happen before addView, and after the status bar flags
        // are set.
        setContentView(rootBar.root)
        // createBinding runs after the toolbar layout exists, so its root can be added to
        // contentContainer and fill it.
        bindingRef = createBinding()
        rootBar
            .contentContainer
            .addView(
                bindingRef?.root,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        // The ViewModel is created before the init hooks, so they can already use viewModel.
        // observeViewModel runs only after those hooks.
        initViewModel()
        initToolbar()
        initViews()
        initWidget()
        observeViewModel()
        // Reads the gray flag only here, so changing it later affects only activities created
        // afterwards.
        applyGraySkin()
    }

    override fun onDestroy() {
        // ViewModel cleanup and dialog dismissal happen before super.onDestroy tears the activity
        // down.
        viewModel?.clear()
        loadingDialog.dismiss()
        lifecycleScope.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // The toolbar's up button goes through onBackPressed, which finishes the activity.
            android.R.id.home ->{
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun setClickListeners(views: Array<out View>, listener: View.OnClickListener) {
        for (view in views) {
            view.setOnClickListener(listener)
        }
    }

    fun Activity.setScreenBrightness(brightness: Float) {
        // The attributes are written back to the window, because the window applies a brightness
        // change only when it receives the assigned attributes. BRIGHTNESS_OVERRIDE_NONE restores
        // the user's setting.
        val params: WindowManager.LayoutParams = this.window.attributes
        params.screenBrightness = brightness
        this.window.attributes = params
    }

    /**
     * The companion object is static, so its state is shared by all activities in the process and
     * returns to false when the process restarts.
     */
    companion object {
        // 灰色皮肤启用状态
        private var grayEnabled = false

        /**
         * 设置是否启用灰色皮肤
         * @param enabled 是否启用
         */
        fun setGrayEnabled(enabled: Boolean) {
            grayEnabled = enabled
        }

        /**
         * 获取是否启用灰色皮肤
         * @return 是否启用
         */
        fun getGrayEnabled(): Boolean = grayEnabled
    }

    /**
     * Forces full brightness for this window only. setDefaultBrightness undoes it.
     */
    fun Activity.setMaxBrightness() {
        setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
    }
}
