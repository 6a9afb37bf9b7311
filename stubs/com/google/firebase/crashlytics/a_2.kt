// Stand-in for Crashlytics' renamed analytics proxy.
package com.google.firebase.crashlytics

import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.a_2 as BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.b_2

class a_2 {
    @JvmField
    @Volatile
    var b: b_2 = DisabledBreadcrumbSource()
    @JvmField
    val c = ArrayList<BreadcrumbHandler>()

    @Synchronized
    fun d(source: b_2) {
        b = source
        c.forEach(source::a)
    }
}
