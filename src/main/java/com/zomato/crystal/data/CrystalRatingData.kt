package com.zomato.crystal.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData

/** The order tracking page's rating row: the tags the user can pick to rate the order. */
class CrystalRatingData(val tags: List<RatingTagData>? = null) : UniversalRvData
