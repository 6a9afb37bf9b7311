/*
 * Row data carrying only an optional subtitle4Data text, null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

class ImageTextSnippetDataType38(val subtitle4Data: TextData? = null) : Serializable, UniversalRvData
