/*
 * Holds a nullable VideoView; a click opens a fixed URI through the player's context, or does
 * nothing without a player.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Intent
import android.net.Uri
import android.widget.VideoView

open class BaseVideoViewModel(val player: VideoView?) {
    fun onVideoClicked() {
        player?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://video")))
    }
}
