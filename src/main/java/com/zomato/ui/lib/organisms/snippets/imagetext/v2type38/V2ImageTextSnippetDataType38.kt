package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A pickable snippet: its id, title and whether it is picked. */
class V2ImageTextSnippetDataType38(val id: Int? = null, val title: String? = null, var isSelected: Boolean = false) : UniversalRvData
