/*
 * Holds a row's title and its image loading status and shows both as text. On tap it posts a task
 * built from the data, the list fragment and Status.LOADED.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.widget.TextView
import androidx.camera.camera2.internal.z
import com.library.zomato.ordering.home.HomeListFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A row's image at its [title], loaded in full on a tap ([progressiveImageData] tells how far). */
class V2ImageTextSnippetDataType17(val title: String? = null, val progressiveImageData: ProgressiveImageData? = ProgressiveImageData()) : UniversalRvData

/**
 * Status starts at PREVIEW and changes only through setLoadingState, because its setter is
 * private.
 */
class ProgressiveImageData {
    var status = ProgressiveImageView.Status.PREVIEW
        private set

    fun setLoadingState(status: ProgressiveImageView.Status) {
        this.status = status
    }
}

/** Shows a row's image state; a tap loads it in full, for the list it is on. */
class ProgressiveImageView(context: Context, private val fragment: HomeListFragment) : TextView(context), DataBindable<V2ImageTextSnippetDataType17> {
    enum class Status { PREVIEW, LOADING, LOADED }

    override fun setData(data: V2ImageTextSnippetDataType17?) {
        // For a title Pizza in its starting state this reads "Pizza: PREVIEW". The text is rebuilt
        // only when setData runs again.
        text = "${data?.title}: ${data?.progressiveImageData?.status}"
        setOnClickListener { post(z(data, 1, fragment, Status.LOADED)) }
    }

    companion object {
        const val LOADING_DURATION = 2000L
    }
}
