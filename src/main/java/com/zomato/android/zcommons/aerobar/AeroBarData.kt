package com.zomato.android.zcommons.aerobar

/** A bar's item beside the active orders, such as the cart being filled: its [title]. */
class AeroBarData(val title: String? = null)
