/*
 * Builds the "mine" tab without a view model. One click listener handles the header and the menu
 * rows, telling them apart by which view was tapped. onResume redraws the header from UserManager
 * each time the tab returns to the foreground. The header, messages, collections and pay-method
 * rows go through openForUser; help, share and settings open for anyone.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torderix.base.ext.launchActivity
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.torderix.base.utils.ImageLoader
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.FragmentMineBinding
import com.torderix.msx.tyb.manager.UserManager
import com.torderix.msx.tyb.mvvm.view.activity.HelpAndFeedbackActivity
import com.torderix.msx.tyb.mvvm.view.activity.LoginActivity
import com.torderix.msx.tyb.mvvm.view.activity.MessageActivity
import com.torderix.msx.tyb.mvvm.view.activity.MyCollectActivity
import com.torderix.msx.tyb.mvvm.view.activity.PayMethodManagerActivity
import com.torderix.msx.tyb.mvvm.view.activity.PersonalInformationActivity
import com.torderix.msx.tyb.mvvm.view.activity.SettingActivity
import com.torderix.msx.tyb.mvvm.view.activity.ShareActivity

/**
 * The "mine" tab: the user's header (sign-in when signed out) and the entries of the user's pages.
 * Pages that need a user lead to sign-in first.
 */
class MineFragment : BaseFragment<FragmentMineBinding, BaseViewModel>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding =
        FragmentMineBinding.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        val listener = View.OnClickListener { view ->
            val context = context ?: return@OnClickListener
            when (view) {
                mRoot.layoutUser -> openForUser(PersonalInformationActivity::class.java)
                mRoot.tvMessage -> openForUser(MessageActivity::class.java)
                mRoot.tvMyCollect -> openForUser(MyCollectActivity::class.java)
                mRoot.tvPayMethod -> openForUser(PayMethodManagerActivity::class.java)
                mRoot.tvHelp -> context.launchActivity(HelpAndFeedbackActivity::class.java)
                mRoot.tvShare -> context.launchActivity(ShareActivity::class.java)
                mRoot.tvSetting -> context.launchActivity(SettingActivity::class.java)
            }
        }
        setOnClickListeners(
            arrayOf(mRoot.layoutUser, mRoot.tvMessage, mRoot.tvMyCollect, mRoot.tvPayMethod,
                mRoot.tvHelp, mRoot.tvShare, mRoot.tvSetting),
            listener
        )
    }

    private fun openForUser(clazz: Class<*>) {
        val context = context ?: return
        if (UserManager.getInstance().isLogin()) {
            context.launchActivity(clazz)
        } else {
            // A tap while signed out opens LoginActivity instead; this code does not open the
            // requested page afterwards.
            context.launchActivity(LoginActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redrawing on every resume picks up sign-in, sign-out or profile edits made on other
        // pages.
        showUser()
    }

    private fun showUser() {
        val user = UserManager.getInstance().getUserInfo()
        if (user == null) {
            mRoot.tvUserName.setText(R.string.tyb_login_now)
            mRoot.ivAvatar.setImageResource(R.drawable.svg_ic_user_icon)
        } else {
            // A null username falls back to the phone number.
            mRoot.tvUserName.text = user.username ?: user.phone
            // The avatar is skipped when the fragment has no context; the same icon used when
            // signed out is passed to ImageLoader.load as its last argument.
            context?.let { ImageLoader.load(it, user.avatar, mRoot.ivAvatar, R.drawable.svg_ic_user_icon) }
        }
    }

    /**
     * Nothing to fetch: the header comes from UserManager in onResume.
     */
    override fun loadData() {
    }
}
