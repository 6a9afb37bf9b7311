package com.zomato.ui.lib.data.video

import java.io.Serializable

/** A video played from its [url]. */
class NetworkVideoData @JvmOverloads constructor(val url: String? = null) : Serializable
