/*
 * Shows the home screen: a list of articles with pull-to-refresh and load-more, and a popup menu
 * with scan and listen entries. Refresh, load-more and the first load all go to HomeViewModel, and
 * its article-list LiveData feeds back into mDatas and the adapter in observeData. The scan and
 * listen entries ask for camera or audio permission through PermissionUtil.
 * onRequestPermissionsResult launches the same activities again, choosing by request code. A
 * second LiveData opens a tapped article in WebActivity.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import android.Manifest
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.torderix.msx.tyb.data.Article
import com.torderix.msx.tyb.mvvm.view.activity.AudioActivity
import com.torderix.msx.tyb.mvvm.view.activity.ScannerActivity
import com.torderix.msx.tyb.mvvm.view.activity.WebActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.torderix.base.ext.getStatusBarHeight
import com.torderix.base.ext.launchActivity
import com.torderix.msx.tyb.adapter.ArticleAdapter
import com.torderix.msx.tyb.databinding.FragmentHomeBinding
import com.torderix.msx.tyb.mvvm.viewmodel.HomeViewModel
import com.torderix.msx.tyb.util.PermissionUtil
import java.util.ArrayList

class HomeFragment : BaseFragment<FragmentHomeBinding, HomeViewModel>() {

    /**
     * Filled in place by the article-list observer and passed to the adapter once in initView, so
     * it must be created before observeData delivers a result.
     */
    private lateinit var mDatas: ArrayList<Article>

    /**
     * Stays null when the fragment has no activity at initView time, and then the RecyclerView
     * gets no adapter.
     */
    private var mAdapter: ArticleAdapter? = null

    /**
     * Mirrors whether the popup and its background are visible, and is updated only by
     * setMoreDialogShown.
     */
    private var hasShowMoreDialog: Boolean = false

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater)
    }

    override fun initView() {
        super.initView()

        // 状态栏占位
        mRoot.layoutHomeTop.setPadding(0, getStatusBarHeight(requireActivity()), 0, 0)

        mRoot.rvFragmentHome.run {
            layoutManager = LinearLayoutManager(activity)

            mDatas = ArrayList()
            // The adapter is given this list once here; later updates clear and refill the same
            // object and then notify the adapter.
            mAdapter = activity?.let { ArticleAdapter(it, mDatas) }

            adapter = mAdapter
        }

        mRoot.srlHome.run {
            this.setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    viewModel?.refresh()
                }
            })

            this.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    viewModel?.loadMore()
                }
            })
        }

        val clickListener = object : View.OnClickListener {
            override fun onClick(view: View) {
                // Views are matched by identity; an icon and its larger touch view share a branch
                // so either one triggers the same action.
                when (view) {
                    mRoot.ivHomeLibrary, mRoot.viewHomeLibrary -> viewModel?.openLibrary()
                    // The more button toggles the popup, using the current flag to decide which
                    // way.
                    mRoot.ivHomeMore, mRoot.viewHomeMore -> setMoreDialogShown(hasShowMoreDialog.not())
                    mRoot.scanHome, mRoot.viewScanHome -> {
                        setMoreDialogShown(false)
                        mPermissionUtil.requestPermission(
                            this@HomeFragment,
                            Manifest.permission.CAMERA,
                            mRequestCodeTakePhoto,
                            {
                                // This is the same launch that onRequestPermissionsResult performs
                                // for mRequestCodeTakePhoto.
                                context?.launchActivity(ScannerActivity::class.java)
                            }
                        )
                    }

                    mRoot.listenHome, mRoot.viewListenHome -> {
                        mPermissionUtil.requestPermission(
                            this@HomeFragment,
                            Manifest.permission.RECORD_AUDIO,
                            mRequestCodeAudio,
                            {
                                context?.launchActivity(AudioActivity::class.java)
                            }
                        )
                        setMoreDialogShown(false)
                    }

                    mRoot.viewBgHome -> {
                        // 点击空白消失弹窗
                        setMoreDialogShown(false)
                    }
                }
            }
        }

        // All nine views share one listener, so any view added here needs a matching branch in the
        // when above.
        setOnClickListeners(
            arrayOf(
                mRoot.ivHomeLibrary, mRoot.viewHomeLibrary,
                mRoot.ivHomeMore, mRoot.viewHomeMore,
                mRoot.scanHome, mRoot.viewScanHome,
                mRoot.viewBgHome,
                mRoot.listenHome, mRoot.viewListenHome
            ),
            clickListener
        )
    }

    override fun loadData() {
        viewModel?.getArticles(
            showLoading = true
        )
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    private val mPermissionUtil by lazy { PermissionUtil() }
    /**
     * The two codes must differ so the result handler can tell a camera request (0) from an audio
     * request (1).
     */
    private var mRequestCodeTakePhoto: Int = 0
    private val mRequestCodeAudio: Int = 1
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        mPermissionUtil.handlePermissionsResult(
            this@HomeFragment,
            permissions,
            grantResults,
            {
                // A request code that matches neither value launches nothing.
                when (requestCode) {
                    mRequestCodeTakePhoto -> {
                        context?.launchActivity(ScannerActivity::class.java)
                    }

                    mRequestCodeAudio -> {
                        context?.launchActivity(AudioActivity::class.java)
                    }
                }
            }
        )
    }

    override fun observeData() {
        super.observeData()
        viewModel?.run {
            getArticleList().observe(viewLifecycleOwner, object : Observer<Pair<Boolean, ArrayList<Article>>> {
                override fun onChanged(result: Pair<Boolean, ArrayList<Article>>) {
                    // Stops whichever refresh or load-more animation is running before the list
                    // changes, even when the result is empty.
                    finishRefresh()

                    // Replaces the list only when first is false and items arrived. For example,
                    // (false, 10 items) clears and adds 10; (true, 10 items) appends 10 to the old
                    // ones; (false, 0 items) keeps the old list unchanged.
                    if (result.first.not() && result.second.size > 0) {
                        mDatas.clear()
                    }
                    mDatas.addAll(result.second)

                    // The whole list is redrawn because clear and append are not reported as
                    // ranges.
                    mAdapter?.notifyDataSetChanged()
                }
            })

            val articleDetail = getArticleDetail()
            // An article already held was opened by an earlier view and is not opened again.
            var skipCached = articleDetail.value != null
            articleDetail.observe(viewLifecycleOwner, object : Observer<Article> {
                override fun onChanged(article: Article) {
                    if (skipCached) {
                        skipCached = false
                        return
                    }
                    // Each later value opens its link in WebActivity.
                    WebActivity.start(requireContext(), "", article.link, true)
                }
            })
        }
    }

    private fun setMoreDialogShown(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE

        mRoot.cstHomeMoreDialog.visibility = visibility
        // The full-screen background shows and hides together with the popup, so a tap outside it
        // reaches viewBgHome and closes it.
        mRoot.viewBgHome.visibility = visibility
        hasShowMoreDialog = show
    }

    private fun finishRefresh() {
        // Ends the animation that matches the current state. Any other state, such as after the
        // first load started by loadData, falls back to finishRefresh.
        when (mRoot.srlHome.state) {
            RefreshState.Refreshing -> {
                mRoot.srlHome.finishRefresh()
            }

            RefreshState.Loading -> {
                mRoot.srlHome.finishLoadMore()
            }

            else -> {
                mRoot.srlHome.finishRefresh()
            }
        }
    }

}
