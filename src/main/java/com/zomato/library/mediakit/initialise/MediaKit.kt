package com.zomato.library.mediakit.initialise

import mediakit.MediaKitConfig

/** The media kit's setup, given by the app when it starts. */
object MediaKit {
    var config: MediaKitConfig? = null
}
