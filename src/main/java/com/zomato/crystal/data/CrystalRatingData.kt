/*
 * A list row carrying the rating tags to show, which may be none.
 */
package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData

class CrystalRatingData(val tags: List<RatingTagData>? = null) : UniversalRvData
