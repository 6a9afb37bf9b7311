package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Takes [snippet] out of its tab's list, or puts [updatedSnippet] in its place when there is one. */
class RemoveOrUpdateTabSnippetItemActionData(val snippet: UniversalRvData?, val updatedSnippet: UniversalRvData? = null)
