package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Entering the bank's OTP for a payment: progress shows while a new OTP is asked of the API. */
class NativeOTPActivity : FragmentActivity() {
    val resendLoadingLiveData = MutableLiveData<Boolean>()
    var progressView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressView = ProgressBar(this).apply { visibility = View.INVISIBLE }
        setContentView(column(this, button(this, getString(R.string.otp_resend)) {
            resendLoadingLiveData.value = true
            PageApi.fetch("payments/native_otp/resend", Any::class.java) { resendLoadingLiveData.value = false }
        }, progressView!!))
        resendLoadingLiveData.observe(this, DispatchingObserver(this, 29))
    }
}
