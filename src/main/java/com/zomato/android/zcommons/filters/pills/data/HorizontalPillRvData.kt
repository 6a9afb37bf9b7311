package com.zomato.android.zcommons.filters.pills.data

import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of pills of [listType]. */
class HorizontalPillRvData(val listType: String? = null, val horizontalListItems: List<PillRenderer.PillData>? = null) : UniversalRvData
