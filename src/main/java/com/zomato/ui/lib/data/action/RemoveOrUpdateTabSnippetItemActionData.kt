/*
 * Names a list snippet to act on and an optional replacement snippet for it.
 */
package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class RemoveOrUpdateTabSnippetItemActionData(val snippet: UniversalRvData?, val updatedSnippet: UniversalRvData? = null)
