package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An accordion row: its [id], [title] and its [tagData] tag. */
open class AccordionSnippetType6Data(val id: String? = null, val title: String? = null, var tagData: TagData? = null) : UniversalRvData
