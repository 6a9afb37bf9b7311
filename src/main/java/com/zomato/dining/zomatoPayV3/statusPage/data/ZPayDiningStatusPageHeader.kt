package com.zomato.dining.zomatoPayV3.statusPage.data

import com.zomato.ui.atomiclib.data.ColorData

/** The status page's header, and its colour once collapsed. */
class ZPayDiningStatusPageHeader(val title: String?, val collapsedHeader: CollapsedHeader?) {
    class CollapsedHeader(val bgColor: ColorData?)
}
