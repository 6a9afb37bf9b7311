package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The row at a list's end telling that more is loading. */
class UniversalOverlayData : UniversalRvData
