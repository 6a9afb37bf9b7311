package com.zomato.ui.lib.organisms.snippets.accordion

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An accordion row, with its tag ([tagData]). */
open class AccordionSnippetType6Data(var tagData: TagData? = null) : UniversalRvData
