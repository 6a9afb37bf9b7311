/*
 * Nests a payload class carrying one optional TagData.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.TagData

/** Shows accordion rows. */
object AccordionSnippetType6Renderer {
    class TagDataPayload(val tagData: TagData?)
}
