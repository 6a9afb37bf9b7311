/*
 * Each button starts a PageApi request and sets its own loading LiveData to true, then back to
 * false in the reply. The two LiveData get separate observers, so verify loading and resend
 * loading are told apart.
 */
package payments.zomato.paymentkit.nativeotp.view

import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Entering the bank's OTP, checked or sent again by the API. */
class NativeOTPActivity : FragmentActivity() {
    /**
     * success may be null; only true counts as a passed check.
     */
    class Result(val success: Boolean?)

    val loadingLiveData = MutableLiveData<Boolean>()
    var progressView: View? = null
    val resendLoadingLiveData = MutableLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val otp = EditText(this)
        // The progress view starts INVISIBLE, so it keeps its space in the column.
        progressView = ProgressBar(this).apply { visibility = View.INVISIBLE }
        setContentView(column(this, otp, button(this, getString(R.string.phone_verify)) {
            loadingLiveData.value = true
            PageApi.fetch("payments/native_otp?otp=${otp.text}", Result::class.java) {
                loadingLiveData.value = false
                // A null reply, or a false or null success, keeps the screen open for another try.
                if (it?.success == true) finish()
            }
        }, button(this, getString(R.string.otp_resend)) {
            resendLoadingLiveData.value = true
            // The resend reply is not inspected; it only ends the resend loading state.
            PageApi.fetch("payments/native_otp/resend", Result::class.java) { resendLoadingLiveData.value = false }
        }, progressView!!))
        loadingLiveData.observe(this, SwitchingObserver(this, 27))
        resendLoadingLiveData.observe(this, DispatchingObserver(this, 29))
    }
}
