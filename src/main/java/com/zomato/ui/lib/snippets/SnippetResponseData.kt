package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A page's snippet, as the API gives it. */
class SnippetResponseData(val snippetData: UniversalRvData? = null)
