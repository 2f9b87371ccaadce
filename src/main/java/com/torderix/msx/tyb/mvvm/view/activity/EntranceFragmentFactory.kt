/*
 * Creates a fresh StationEntranceFragment each time it is invoked, as a zero-argument function.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.msx.tyb.mvvm.view.fragment.StationEntranceFragment

object EntranceFragmentFactory : () -> StationEntranceFragment {
    override fun invoke(): StationEntranceFragment = StationEntranceFragment()
}
