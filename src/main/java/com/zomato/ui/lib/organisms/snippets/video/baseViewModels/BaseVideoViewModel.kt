package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.widget.VideoView

/** A video snippet's state: the [player] that shows it. */
open class BaseVideoViewModel(val player: VideoView?)
