// Stand-in for Play services' renamed task failure listener.
package com.google.android.gms.tasks

interface d_2 {
    fun h(e: Exception)
}
