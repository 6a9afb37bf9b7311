package com.zomato.reviewsFeed

import com.library.zomato.jumbo2.Jumbo

object ReviewPageTrackerImpl {
    @JvmStatic
    fun trackPhotoClick(isReviewPage: Boolean, source: String, entityId: String?, entityType: String?, rating: Double?, imageUri: String?, position: Int, isPreloaded: Boolean) =
        Jumbo.logEvent("review_photo_click", source, "$entityType:$entityId,$rating,$imageUri,$position,$isPreloaded,$isReviewPage")
}
