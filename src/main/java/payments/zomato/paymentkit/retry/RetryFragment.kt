/*
 * Builds a column of a placeholder view and an image view and stores both on the fragment. It
 * posts the image from the retry_page reply to imageLD, which is observed with the view's
 * lifecycle.
 */
package payments.zomato.paymentkit.retry

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column

class RetryFragment : CodeFragment({ context ->
    val fragment = this as RetryFragment
    fragment.placeholderView = View(context)
    fragment.imageView = ImageView(context)
    fragment.imageLD.observe(viewLifecycleOwner, SwitchingObserver(fragment, 29))
    /**
     * A failed or empty reply posts null, which imageLD passes on to its observer.
     */
    PageApi.fetch("payments/retry_page", Page::class.java) { fragment.imageLD.value = it?.image }
    column(context, fragment.placeholderView!!, fragment.imageView!!)
}) {
    class Page(val image: ImageData?)

    val imageLD = MutableLiveData<ImageData?>()
    var placeholderView: View? = null
    var imageView: ImageView? = null
}
