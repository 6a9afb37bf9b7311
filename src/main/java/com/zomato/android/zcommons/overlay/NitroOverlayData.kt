package com.zomato.android.zcommons.overlay

/** What a page's overlay shows: 0 nothing (the content), 1 loading, 2 an error. */
class NitroOverlayData(var overlayType: Int = 0)
