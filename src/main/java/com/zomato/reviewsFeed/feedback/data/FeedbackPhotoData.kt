package com.zomato.reviewsFeed.feedback.data

/** A photo tapped on the feedback page, at [position]. */
class FeedbackPhotoData(val photo: Photo, val position: Int) {
    class Photo(val imageUri: String?, val isPreloaded: Boolean)
}
