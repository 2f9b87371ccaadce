/*
 * Lets activities draw behind the status bar. On Lollipop and above, it clears the translucent
 * status flag and asks for a stable fullscreen layout before the base onCreate runs. Subclasses
 * opt out by overriding isImmersiveEnabled to return false.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.base.mvvm.viewmodel.BaseViewModel

abstract class ImmersiveActivity<T : ViewBinding, V : BaseViewModel> : BaseActivity<T, V>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        if (isImmersiveEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Android5.0以上沉浸状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
        super.onCreate(savedInstanceState)
    }

    open fun isImmersiveEnabled(): Boolean {
        return true
    }
}
