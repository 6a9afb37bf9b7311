// Stand-in for Crashlytics' renamed breadcrumb handler (a_2) and source (b_2).
package com.google.firebase.crashlytics.internal.breadcrumbs

import android.util.Log

fun interface a_2 {
    fun a(breadcrumb: String)
}

interface b_2 {
    fun a(handler: a_2)
}

class DisabledBreadcrumbSource : b_2 {
    override fun a(handler: a_2) {
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.")
    }
}
