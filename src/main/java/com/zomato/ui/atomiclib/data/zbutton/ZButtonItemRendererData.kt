package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row showing the button [zButtonItemData]. */
class ZButtonItemRendererData(val zButtonItemData: ZButtonItemData? = null) : UniversalRvData
