/*
 * Wraps one optional list item, which defaults to null.
 */
package com.zomato.ui.lib.snippets

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SnippetResponseData(val snippetData: UniversalRvData? = null)
