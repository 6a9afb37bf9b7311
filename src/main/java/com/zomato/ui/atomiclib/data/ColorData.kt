/*
 * Serializable, value-compared colour spec of optional type, tint and alpha.
 */
package com.zomato.ui.atomiclib.data

import java.io.Serializable

data class ColorData @JvmOverloads constructor(
    val type: String? = null,
    val tint: String? = null,
    val alpha: Double? = null
) : Serializable
