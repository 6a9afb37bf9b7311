package com.zomato.ui.android.shimmer

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A placeholder row while more loads. */
class ShimmerCardData(val overlayData: NitroOverlayData) : UniversalRvData
