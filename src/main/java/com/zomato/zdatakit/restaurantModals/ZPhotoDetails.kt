package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

/** A restaurant photo by its [url]. */
class ZPhotoDetails @JvmOverloads constructor(val url: String? = null) : Serializable
