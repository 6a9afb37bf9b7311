package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.zomato.ui.atomiclib.data.IconData

/** A scratch card's code and the icon that copies it. */
class ScratchCardCopyContainer(val title: String? = null, val copyIcon: IconData? = null)
