/*
 * Callbacks for upload progress and for a finished upload. The finish call reports the request and
 * upload ids, the media count, a success flag, extra keys and data.
 */
package com.zomato.android.zcommons.uploadManager

interface UploadManagerListener {
    fun onUploadFinished(
        nwRequestId: Int,
        liveStatus: Int,
        uploadId: Int,
        data: Any?,
        totalMedia: Int,
        isSuccess: Boolean,
        otherKey: String?,
        contentKey: String?,
        boardingResponseData: Any?
    )

    fun onUploadProgress(requestId: Int, progress: Int, data: Any?)
}
