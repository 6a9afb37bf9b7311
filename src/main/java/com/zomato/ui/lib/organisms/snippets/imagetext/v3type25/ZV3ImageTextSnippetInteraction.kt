/*
 * Callbacks for type 25 rows beyond TooltipShowable: a click with nullable data and another with
 * non-null data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.lib.data.TooltipShowable

interface ZV3ImageTextSnippetInteraction : TooltipShowable {
    fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    fun onVerificationStatusSnippetClicked(data: ZV3ImageTextSnippetDataType25)
}
