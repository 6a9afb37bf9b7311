/*
 * Forwards form-field requests to the service and relays upload results from the shared
 * UploadManager singleton into two LiveData streams. Observers watch success or failure to learn
 * how each upload finished.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager

class GenericFormRepo(val service: GenericFormService) : UploadManagerListener {

    val successLiveData = MutableLiveData<Any?>()
    /**
     * This is the same object as successLiveData, so observers of either name see every posted
     * value.
     */
    val success: MutableLiveData<Any?> = successLiveData

    val failureLiveData = MutableLiveData<Any?>()
    val failure: MutableLiveData<Any?> = failureLiveData

    init {
        // Registration runs in construction, so upload callbacks can arrive as soon as the repo
        // exists.
        UploadManager.getInstance().addListener(this)
    }

    /***
     *  api call to fetch the fields of the view
     */
    suspend fun getFormData(uId: String, inputMap: Map<String, String>): GenericFormResponse? {
        return service.getFormData(uId, inputMap)
    }

    override fun onUploadFinished(
        nwRequestId: Int,
        liveStatus: Int,
        uploadId: Int,
        data: Any?,
        totalMedia: Int,
        isSuccess: Boolean,
        otherKey: String?,
        contentKey: String?,
        boardingResponseData: Any?
    ) {
        if (isSuccess) {
            // postValue accepts calls from a background thread. Any data that is not an Intent is
            // posted as null.
            successLiveData.postValue(data as? Intent)
        } else {
            failureLiveData.postValue(data as? Intent)
        }
    }

    override fun onUploadProgress(requestId: Int, progress: Int, data: Any?) {

    }
}
