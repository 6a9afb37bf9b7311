/*
 * Backs the touch points screen. load asks PageApi for PATH as a TouchPointData, wraps a non-null
 * reply in Resource.success and a null one in Resource.error(null), and stores the result in the
 * private resource holder. shouldDismissScreen is derived from resource, so it only changes after
 * load has put a value there. The other LiveData fields start with no value.
 */
package payments.zomato.paymentkit.adcbtouchpoints.viewmodel

import androidx.camera.camera2.internal.ResultMappingFunction
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest

/** The ADCB touch points page for a payment: loaded from the API, each text posted; the screen closes unless the page came. */
class ADCBTouchPointsViewModel : ViewModel() {
    /**
     * Carries the isRecache flag; requestData starts with it false.
     */
    class RequestData(val isRecache: Boolean)

    var paymentRequest = PaymentRequest(null, null)
    var requestData = RequestData(false)
    var touchPointData: TouchPointData? = null
    val titleLiveData = MutableLiveData<String>()
    val subtitleLiveData = MutableLiveData<String>()
    val displayBalanceLiveData = MutableLiveData<String>()
    val touchPointsSectionMessageLiveData = MutableLiveData<String>()
    val cardSectionMessageLiveData = MutableLiveData<String>()
    val minLimitMessageLiveData = MutableLiveData<String>()
    val termsMessageLiveData = MutableLiveData<String>()
    val sliderMaxLiveData = MutableLiveData<Int>()
    val initialChargeLiveData = MutableLiveData<Int>()
    val recacheEventLiveData = MutableLiveData<Event<Unit>>()
    val errorStateLiveData = MutableLiveData<Float>()
    private val resource = MutableLiveData<Any?>()
    /**
     * Transformations.map recomputes this for each new resource value while this LiveData is
     * observed; until resource gets a value, this holds nothing.
     */
    val shouldDismissScreen: LiveData<Any?> = Transformations.map(resource, ResultMappingFunction(this, 2))

    fun load() = PageApi.fetch(PATH, TouchPointData::class.java) { resource.value = if (it != null) Resource.success(it) else Resource.error(null) }

    companion object {
        const val PATH = "v2/payments/adcb_touch_points"
    }
}
