package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData

/** A tip the order page shows once, under its page: its [title]. */
class TooltipData(val title: TextData? = null)
