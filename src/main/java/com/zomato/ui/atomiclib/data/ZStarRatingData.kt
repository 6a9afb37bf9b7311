/*
 * Serializable list item describing a star rating: numeric value, rating and count texts, an icon,
 * and optional tag text and size.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ZStarRatingData @JvmOverloads constructor(
    val value: Float? = null,
    val ratingValue: ZTextData? = null,
    val ratingCount: ZTextData? = null,
    val iconData: IconData? = null,
    val tagText: String? = null,
    val tagSize: String? = null
) : Serializable, UniversalRvData
