/*
 * Runs a server-described API call and reports its progress as LiveData. handleApiCall attaches a
 * completion listener to the action data and passes it to ActionItemResolver. The listener sets
 * loading on start and clears it when the call finishes. It reports the outcome through succeeded,
 * and before a success it first publishes any contact id parsed from the response body.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request

class OrderForSomeOneViewModel(application: Application) : AndroidViewModel(application) {
    val loading = MutableLiveData<Boolean>()
    val succeeded = MutableLiveData<Boolean>()
    val contactId = MutableLiveData<String?>()

    class SavedContact(val contact_id: String? = null)

    fun handleApiCall(data: ApiCallActionData?) {
        // A null action returns at once, so loading never becomes true.
        data ?: return
        data.completionListener = object : ApiCallActionListener {
            override fun onStarted() = loading.setValue(true)

            override fun onSuccess(apiResponse: ApiCallActionResponse?) {
                // E.g. a body of {"contact_id":"5"} gives "5". A missing body or one that fails to
                // parse yields null instead of throwing, and success is still reported.
                contactId.value = runCatching { ServiceLocator.getGson().fromJson(apiResponse?.body, SavedContact::class.java)?.contact_id }.getOrNull()
                done(true)
            }

            override fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?) = done(false)
        }
        ActionItemResolver.resolve(ActionItemData("api_call", data), getApplication())
    }

    /**
     * loading is cleared before succeeded is set, so observers of succeeded see loading already
     * false.
     */
    private fun done(success: Boolean) {
        loading.value = false
        succeeded.value = success
    }
}
