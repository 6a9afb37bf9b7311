/*
 * Serializable holder for one optional photo URL, constructible from Java with no arguments.
 */
package com.zomato.zdatakit.restaurantModals

import java.io.Serializable

class ZPhotoDetails @JvmOverloads constructor(val url: String? = null) : Serializable
