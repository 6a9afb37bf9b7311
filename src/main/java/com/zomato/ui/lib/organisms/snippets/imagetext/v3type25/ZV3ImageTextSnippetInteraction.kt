package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.zomato.ui.lib.data.TooltipShowable

/** What the host of an image-text snippet of type 25 does on its clicks and tooltips. */
interface ZV3ImageTextSnippetInteraction : TooltipShowable {
    fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    fun onVerificationStatusSnippetClicked(data: ZV3ImageTextSnippetDataType25)
}
