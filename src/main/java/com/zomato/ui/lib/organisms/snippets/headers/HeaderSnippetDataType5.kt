/*
 * Holds a header row's title string and an expanded TextData, both nullable.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HeaderSnippetDataType5(val title: String?, val expandedSnippetData: TextData?) : UniversalRvData
