package payments.zomato.paymentkit.nativeotp.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Entering the bank's OTP for a payment: progress shows while the API checks it; a passed check closes the screen. */
class NativeOTPActivity : FragmentActivity() {
    class Page(val success: Boolean?)

    val loadingLiveData = MutableLiveData<Boolean>()
    var progressView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val otp = EditText(this)
        progressView = ProgressBar(this).apply { visibility = View.INVISIBLE }
        setContentView(column(this, otp, button(this, getString(R.string.otp_submit)) { submit(otp.text.toString()) }, progressView!!))
        loadingLiveData.observe(this, SwitchingObserver(this, 27))
    }

    private fun submit(otp: String) {
        loadingLiveData.value = true
        PageLoader.load("payments/native_otp?otp=$otp", Page::class.java) {
            loadingLiveData.value = false
            if (it?.success == true) finish()
        }
    }
}
