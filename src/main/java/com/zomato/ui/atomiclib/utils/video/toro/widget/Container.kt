/*
 * After each layout, and each time scrolling comes to rest, posts a task built from this list to
 * the UI thread rather than acting during the pass.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.content.Context
import android.graphics.Rect
import android.widget.VideoView
import androidx.camera.video.r
import androidx.recyclerview.widget.RecyclerView

/** A list with videos: once laid out or at rest, the first video wholly shown plays, the others pause. */
class Container(context: Context) : RecyclerView(context) {
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        post(r(this, 15))
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == SCROLL_STATE_IDLE) post(r(this, 15))
    }

    fun dispatchPlayerUpdate() {
        val videos = (0 until childCount).map { getChildAt(it) }.filterIsInstance<VideoView>()
        // Wholly shown means the visible rect's height equals the video's height. Only direct
        // VideoView children count, and if none qualifies, every video pauses.
        val playing = videos.firstOrNull { video -> Rect().let { video.getLocalVisibleRect(it) && it.height() == video.height } }
        videos.forEach { if (it === playing) it.start() else it.pause() }
    }
}
