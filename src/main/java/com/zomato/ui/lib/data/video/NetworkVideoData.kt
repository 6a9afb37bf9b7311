/*
 * Holds a video's url as a Serializable value; @JvmOverloads allows a no-argument constructor.
 */
package com.zomato.ui.lib.data.video

import java.io.Serializable

class NetworkVideoData @JvmOverloads constructor(val url: String? = null) : Serializable
