/*
 * Colours the two page dots under the shortcut row on each horizontal scroll event of its grid.
 */
package com.torderix.msx.tyb.mvvm.view.fragment

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.msx.tyb.R
import com.torderix.msx.tyb.databinding.FragmentQrCodeBinding

class QrCodeFragmentScrollListener(private val binding: FragmentQrCodeBinding) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        recyclerView.layoutManager?.let{
            if (it is GridLayoutManager) {
                val gridLayoutManager = it
                val firstCompletelyPosition = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
                // A leftward or zero scroll with item 0 fully visible marks the left dot red. Any
                // rightward scroll marks the right dot instead, e.g. dx 5 even at item 0.
                if (dx <= 0 && firstCompletelyPosition == 0) {
                    binding.viewIndicatorLeft.setBackgroundResource(R.drawable.bg_qrcode_indicator_red)
                    binding.viewIndicatorRight.setBackgroundResource(R.drawable.bg_qrcode_indicator_gray)
                } else {
                    binding.viewIndicatorLeft.setBackgroundResource(R.drawable.bg_qrcode_indicator_gray)
                    binding.viewIndicatorRight.setBackgroundResource(R.drawable.bg_qrcode_indicator_red)
                }
            }
        }

    }
}
