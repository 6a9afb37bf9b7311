/*
 * Loads a generic form for one uid, posts it or an error flag to LiveData the activity observes,
 * and uploads answers. start fixes the uid and inputs once and triggers the first load; retry
 * clicks and bus events reload with the same values. It subscribes to the form-changed bus event
 * on creation and unsubscribes in onCleared, where the coroutine scope is also cancelled.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.restaurantkit.newRestaurant.uploadManager.manager.UploadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class GenericFormViewModel : ViewModel() {
    val repo = GenericFormRepo(ServiceLocator.createService(GenericFormService::class.java))
    val formLiveData = MutableLiveData<GenericFormResponse>()
    val errorLiveData = MutableLiveData<Boolean>()
    val retryClickListener = ViewModelClickListener(this, 0)
    val errorClickListener = ListenerAdapter(this, 0)
    /**
     * SupervisorJob keeps one failed load from cancelling later ones; Unconfined runs each load on
     * the caller's thread until it suspends, so results go out through postValue.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private var uId: String? = null
    private var inputMap = emptyMap<String, String>()
    val eventLD = MutableLiveData<BusEvent?>()
    /**
     * Held in a field so the very same reference can be unsubscribed.
     */
    private val listener: (BusEvent) -> Unit = { eventLD.value = it }

    init {
        AppEventBus.subscribe(GenericFormActivity.FORM_CHANGED, listener)
    }

    fun start(uId: String, inputMap: Map<String, String>) {
        // Later calls, such as from a recreated activity, are ignored and keep the loaded form.
        if (this.uId != null) return
        this.uId = uId
        this.inputMap = inputMap
        onRetryClicked()
    }

    fun onRetryClicked() {
        scope.launch {
            // Any thrown error or a null response gives null, which raises the error flag and
            // leaves the last form in place.
            val form = runCatching { repo.getFormData(uId.orEmpty(), inputMap) }.getOrNull()
            errorLiveData.postValue(form == null)
            form?.let { formLiveData.postValue(it) }
        }
    }

    fun onEventReceived() = onRetryClicked()

    fun submit(answers: Map<String, String>, partial: Boolean) {
        // Answers {name=A} with partial true become {"answers":{"name":"A"},"partial":true}.
        val json = ServiceLocator.getGson().toJson(mapOf("answers" to answers, "partial" to partial))
        UploadManager.getInstance().upload("v2/generic_form/$uId/answers", json, Intent().putExtra("partial", partial))
    }

    override fun onCleared() {
        scope.cancel()
        AppEventBus.unsubscribe(GenericFormActivity.FORM_CHANGED, listener)
    }
}
