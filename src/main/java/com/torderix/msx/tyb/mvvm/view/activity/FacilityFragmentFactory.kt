/*
 * Creates a fresh StationFacilityFragment each time it is invoked, as a zero-argument function.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.msx.tyb.mvvm.view.fragment.StationFacilityFragment

object FacilityFragmentFactory : () -> StationFacilityFragment {
    override fun invoke(): StationFacilityFragment = StationFacilityFragment()
}
