package com.torderix.msx.tyb.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Root$$app`
import com.torderix.msx.tyb.mvvm.view.activity.WebActivity

/**
 * The app's route table, read from ARouter's tables (com.alibaba.android.arouter.routes): the root
 * names the groups, each group its paths. Keys are matched exactly first, then the stored path
 * without regard to case.
 */
object RouteTable {

    private val metas: Map<String, RouteMeta> by lazy {
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$app`().loadInto(groups)
        val all = HashMap<String, RouteMeta>()
        for (group in groups.values) {
            group.getDeclaredConstructor().newInstance().loadInto(all)
        }
        all
    }

    fun find(path: String): RouteMeta? =
        metas[path] ?: metas.values.firstOrNull { it.path.equals(path, ignoreCase = true) }
}

/**
 * Opens a link of the server's configuration: its last path segment names a page of group
 * module_all (e.g. .../PAYMETHODMANAGERACTIVITY or .../stationinfo); a web link that names no page
 * opens in the web page.
 */
fun Activity.routeByUrl(url: String, title: String = "") {
    val segment = Uri.parse(url).lastPathSegment
    val meta = segment?.let { RouteTable.find("/module_all/$it") }
    if (meta != null) {
        startActivity(Intent(this, meta.destination))
    } else if (url.startsWith("http")) {
        WebActivity.start(this, title, url)
    }
}
