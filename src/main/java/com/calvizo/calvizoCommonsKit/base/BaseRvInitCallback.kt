/*
 * A fun interface, so a lambda can stand in for it.
 */
package com.calvizo.calvizoCommonsKit.base

import androidx.recyclerview.widget.RecyclerView

/** Told of a screen's list once it is set up. */
fun interface BaseRvInitCallback {
    fun onInitialized(recyclerView: RecyclerView)
}
