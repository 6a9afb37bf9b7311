/*
 * Holds a chosen feedback photo's URI and preloaded flag, together with its list position.
 */
package com.zomato.reviewsFeed.feedback.data

class FeedbackPhotoData(val photo: Photo, val position: Int) {
    class Photo(val imageUri: String?, val isPreloaded: Boolean)
}
