/*
 * Mirrors the face-riding state from the view model into a status label and a toggle button, and
 * asks the view model to flip that state when the button is tapped.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.base.mvvm.view.activity.BaseActivity
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.ActivityFaceManagerBinding
import com.torderix.msx.tyb.mvvm.viewmodel.FaceManagerViewModel

/**
 * Riding by face: shows whether it is open and opens or closes it.
 */
class FaceManagerActivity : BaseActivity<ActivityFaceManagerBinding, FaceManagerViewModel>() {

    /**
     * Holds the last state reported by faceStatus. It starts false, so a tap before the first load
     * asks to open.
     */
    private var opened = false

    override fun createBinding(): ActivityFaceManagerBinding = ActivityFaceManagerBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<FaceManagerViewModel> = FaceManagerViewModel::class.java

    override fun getToolbarTitleRes(): Int = R.string.tyb_face_ride

    override fun showHomeAsUp(): Boolean = true

    override fun initViews() {
        super.initViews()
        // Sends the opposite of the cached state. The label and button change only when faceStatus
        // emits again.
        mRoot.btnFace.setOnClickListener { viewModel?.switchFace(!opened) }
        viewModel?.load()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.faceStatus?.observe(this) {
            opened = it.opened
            mRoot.tvFaceStatus.setText(if (opened) R.string.tyb_face_opened else R.string.tyb_face_closed)
            mRoot.btnFace.setText(if (opened) R.string.tyb_face_close else R.string.tyb_face_open)
        }
    }
}
