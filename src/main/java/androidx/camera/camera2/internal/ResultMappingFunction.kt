/*
 * Maps an input to a result in one of three ways chosen by mode, and each way casts owner to a
 * different type. Mode 0 moves a processing capture session from SESSION_INITIALIZED to
 * ON_CAPTURE_SESSION_STARTED and then applies the session config and capture request it had
 * stored. Mode 1 hands the input to the trivia lobby mapper. Every other mode unpacks a
 * touch-points resource into a view model's LiveData and returns whether the screen should be
 * dismissed. The mode and owner must match, or a cast throws.
 */
package androidx.camera.camera2.internal

import androidx.arch.core.util.Function
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.SessionProcessorSurface

import com.zomato.commons.network.Resource
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel

import java.util.Arrays

import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.adcbtouchpoints.viewmodel.ADCBTouchPointsViewModel
import payments.zomato.paymentkit.common.Event
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentUtils
import payments.zomato.paymentkit.tracking.PaymentTracker

class ResultMappingFunction(@JvmField val owner: Any, @JvmField val mode: Int) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        // Any mode other than 0 or 1, negative values included, takes the touch-points branch.
        return when (mode) {
            0 -> {
                val instance = owner as ProcessingCaptureSession
                // The session must still be SESSION_INITIALIZED here; the comparison is the
                // condition and the string is the message if it fails.
                androidx.core.util.g_2.a(
                    "Invalid state state:" + instance.i,
                    instance.i == ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED
                )
                val deferrableSurfaces: List<DeferrableSurface> = instance.g.b()
                val processorSurfaces = ArrayList<SessionProcessorSurface>()
                // Each surface is checked before it is cast and collected.
                for (surface in deferrableSurfaces) {
                    androidx.core.util.g_2.a(
                        "Surface must be SessionProcessorSurface",
                        surface is SessionProcessorSurface
                    )
                    processorSurfaces.add(surface as SessionProcessorSurface)
                }
                d1(instance.d, processorSurfaces)
                instance.a_5.f()
                // The state is updated before the stored session config and capture request below
                // are applied.
                instance.i = ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED
                val sessionConfig: SessionConfig? = instance.f
                if (sessionConfig != null) {
                    instance.b(sessionConfig)
                }
                // A pending request is wrapped in a one-element list and cleared before it is
                // submitted, so this path sends it at most once.
                if (instance.j != null) {
                    val list: List<CaptureConfig> = Arrays.asList(instance.j)
                    instance.j = null
                    instance.c(list)
                }
                // Mode 0 always yields null and runs only for its side effects.
                null
            }
            1 -> {
                TriviaLobbyViewModel.mapLobbyResource(
                    owner as TriviaLobbyViewModel,
                    input as Resource<Any>?
                )
            }
            else -> {
                val viewModel = owner as ADCBTouchPointsViewModel
                val resource = input as Resource<Any?>
                // Stays true for ERROR and LOADING, so only a SUCCESS result returns false.
                var shouldDismissScreen = true
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS assumes data is present and is a TouchPointData; null data
                        // throws here.
                        val tp: TouchPointData = resource.data!! as TouchPointData
                        viewModel.touchPointData = tp
                        // Each optional text field updates its LiveData only when it is non-null,
                        // so a missing field leaves the previous value in place.
                        tp.title?.let {
                            viewModel.titleLiveData.setValue(it)
                        }
                        tp.subtitle?.let {
                            viewModel.subtitleLiveData.setValue(it)
                        }
                        tp.displayBalance?.let {
                            viewModel.displayBalanceLiveData.setValue(it)
                        }
                        tp.touchPointsSectionMessage?.let {
                            viewModel.touchPointsSectionMessageLiveData.setValue(it)
                        }
                        tp.cardSectionMessage?.let {
                            viewModel.cardSectionMessageLiveData.setValue(it)
                        }
                        tp.minLimitMessage?.let {
                            viewModel.minLimitMessageLiveData.setValue(it)
                        }
                        tp.termsMessage?.let {
                            viewModel.termsMessageLiveData.setValue(it)
                        }
                        tp.balance?.let { balance ->
                            val balanceAmount = PaymentUtils.parseToFloat(balance)
                            val paymentRequest: PaymentRequest = viewModel.paymentRequest
                            // Example: amount 500, credits 100 and balance 300 give min(400, 300)
                            // = 300, so the slider maximum is 300 / 5 = 60. The float is truncated
                            // before the integer division, so 302.7 also gives 60.
                            val payableAmount = PaymentUtils.parseToFloat(paymentRequest.amount) -
                                PaymentUtils.parseToFloat(paymentRequest.credits)
                            // Smaller of the payable amount and the balance, divided by 5
                            viewModel.sliderMaxLiveData.setValue(
                                (if (payableAmount >= balanceAmount) balanceAmount else payableAmount).toInt() / 5
                            )
                            // A missing or non-numeric initial charge becomes 0. The slider
                            // maximum and the initial charge are set only when balance is
                            // non-null.
                            viewModel.initialChargeLiveData.setValue(tp.initialChargeToTouchPoints?.toIntOrNull() ?: 0)
                        }
                        shouldDismissScreen = false
                    }
                    Resource.Status.ERROR -> {
                        PaymentTracker.trackEvent("SDKADCBErrorInTouchPointsAPI")
                        // A recache request gets a one-shot Event instead of the error state.
                        if (viewModel.requestData.isRecache) {
                            viewModel.recacheEventLiveData.setValue(Event(Unit))
                        } else {
                            viewModel.errorStateLiveData.setValue(0f)
                        }
                    }
                    Resource.Status.LOADING -> {
                    }
                }
                shouldDismissScreen
            }
        }
    }
}
