/*
 * Creates a new PermissionUtil on each call; serves as a lazy initializer.
 */
package com.torderix.msx.tyb.mvvm.view.activity

import com.torderix.msx.tyb.util.PermissionUtil

object PermissionUtilFactory : () -> PermissionUtil {

    override fun invoke(): PermissionUtil {
        return PermissionUtil()
    }
}
