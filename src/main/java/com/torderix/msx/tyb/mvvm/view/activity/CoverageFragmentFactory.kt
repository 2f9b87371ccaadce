/*
 * Creates a fresh StationCoverageFragment each time it is invoked, as a zero-argument function.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.msx.tyb.mvvm.view.fragment.StationCoverageFragment

object CoverageFragmentFactory : () -> StationCoverageFragment {
    override fun invoke(): StationCoverageFragment = StationCoverageFragment()
}
