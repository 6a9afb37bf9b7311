/*
 * Serializable font size held as an optional string, compared by value.
 */
package com.zomato.ui.atomiclib.data.text

import java.io.Serializable

data class TextSizeData(val size: String? = null) : Serializable
