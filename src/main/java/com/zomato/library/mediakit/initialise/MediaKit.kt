package com.zomato.library.mediakit.initialise

import mediakit.MediaKitConfig

/**
 * Process-wide media kit config, null until something assigns it.
 */
object MediaKit {
    var config: MediaKitConfig? = null
}
