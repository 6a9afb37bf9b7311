package com.zomato.restaurantkit.newRestaurant.uploadManager.manager

import com.library.zomato.commonskit.ServiceLocator
import com.zomato.android.zcommons.uploadManager.UploadManagerListener
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

class UploadManager private constructor() {
    interface UploadService {
        @PUT
        fun upload(@Url path: String, @Body body: RequestBody): NetworkCall<ResponseBody>
    }

    private val listeners = mutableListOf<UploadManagerListener>()
    private var lastUploadId = 0

    fun addListener(listener: UploadManagerListener) {
        listeners += listener
    }

    fun upload(path: String, json: String, data: Any?): Int {
        val id = ++lastUploadId
        val finish = { isSuccess: Boolean -> listeners.toList().forEach { it.onUploadFinished(id, 0, id, data, 0, isSuccess, null, null, null) } }
        ServiceLocator.createService(UploadService::class.java).upload(path, RequestBody.create(MediaType.get("application/json"), json)).enqueue(object : NetworkCallback<ResponseBody> {
            override fun onFailure(e: Throwable?) = finish(false)

            override fun onSuccess(response: ResponseBody) = finish(true)
        })
        return id
    }

    companion object {
        private val instance = UploadManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
