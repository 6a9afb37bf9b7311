/*
 * Nested holders for a vote response. Every level defaults to null, so readers must null-check
 * response, tagHelper and voteSuccessActionData in turn.
 */
package com.library.zomato.ordering.zomatoAwards.data

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData

/** The API's answer to a vote: the award's tag and an image. */
class VoteApiData(val response: Response? = null) {
    class Response(val tagHelper: TagHelper? = null, val voteSuccessActionData: VoteSuccessActionData? = null)

    class TagHelper(val awardId: String? = null, val tagData: TagData? = null)

    class VoteSuccessActionData(val image: ImageData? = null)
}
