package com.torderix.msx.tyb.mvvm.view.activity

import com.core.app.main.util.PermissionUtil

object PermissionUtilFactory : () -> PermissionUtil {

    override fun invoke(): PermissionUtil {
        return PermissionUtil()
    }
}
