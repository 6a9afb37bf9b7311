package com.zomato.ui.atomiclib.data.config

/** How a row is laid out: its side padding (a dimension resource; 0 for none). */
class LayoutConfigData(val spSidePaddingHorizontal: Int = 0)
