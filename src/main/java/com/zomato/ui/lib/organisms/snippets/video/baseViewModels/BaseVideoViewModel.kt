package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.content.Intent
import android.net.Uri
import android.widget.VideoView

/** A video snippet's state: the [player] that shows it; a click on the video opens it full screen. */
open class BaseVideoViewModel(val player: VideoView?) {
    fun onVideoClicked() {
        player?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://video")))
    }
}
