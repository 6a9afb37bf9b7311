package com.zomato.ui.android.recyclerViews.universalRV.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list's last row while more loads. */
class UniversalOverlayData : UniversalRvData
