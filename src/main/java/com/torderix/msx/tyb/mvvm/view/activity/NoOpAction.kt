/*
 * A zero-argument action whose invocation does nothing at all.
 */
package com.torderix.msx.tyb.mvvm.view.activity

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
