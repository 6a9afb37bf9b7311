/*
 * Builds the dining payment status screen on top of an inflated layout. onAttach takes the host as
 * [ZPayDiningStatusActions]. onViewCreated adds an app bar that fades as it collapses, a refresh
 * button, an overlay, a list, an image and a button from the arguments' [BottomContainerData], and
 * a snackbar and bottom button placed first. Two fetches feed LiveData: one for the bottom
 * container and one for the status rows. The status page also adds a RatingBar whose ratings post
 * to [reviewLD]. Each LiveData is handled by an observer tied to the view's lifecycle.
 */
package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RatingBar
import androidx.lifecycle.MutableLiveData
import androidx.camera.core.i1
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.PageApi
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.application.zomato.R
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.textAdapter
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.application.zomato.npsreview.view.DispatchRunnable
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.utils.button
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class ZPayDiningStatusFragment : Fragment() {
    /**
     * Null when the host does not implement the interface; [diningStatusActions] and [interaction]
     * return this same value.
     */
    var statusActions: ZPayDiningStatusActions? = null
        private set

    val diningStatusActions: ZPayDiningStatusActions?
        get() = statusActions

    val interaction: ZPayDiningStatusActions?
        get() = statusActions

    class SnackbarView(context: Context) : ZTextView(context) {
        fun setData(data: TextData) {
            text = data.text
        }
    }

    class BottomButton(context: Context) : ZButton(context) {
        fun setMultiLineButtonDataWithVisibility(data: ButtonData?) {
            text = data?.text
            // GONE for null data, so the button takes no space.
            visibility = if (data == null) View.GONE else View.VISIBLE
        }
    }

    var snackbarView: SnackbarView? = null
    var bottomButton: BottomButton? = null
    /**
     * Set only with non-null responses, so a failed fetch keeps the last value.
     */
    val bottomContainerLD = MutableLiveData<ZPayDiningStatusPageBottomContainer?>()

    var overlayView: View? = null
        private set
    val containerView: View? get() = view
    val adapter = textAdapter()
    val rowsLD = MutableLiveData<List<UniversalRvData>>()
    /**
     * Holds the page's review action with the rating cut to a whole number: 3.5 stars post 3.
     */
    val reviewLD = MutableLiveData<Pair<PostOrderReviewActionData?, Int?>>()

    class Page(val rows: List<TextData>?, val reviewAction: PostOrderReviewActionData?)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        statusActions = context as? ZPayDiningStatusActions
    }

    var appBarLayout: AppBarLayout? = null
    /**
     * The offset runs from 0 when the bar is expanded to minus its height when collapsed. With a
     * height of 200, an offset of -50 gives alpha 0.75 and full collapse gives 0. coerceAtLeast(1)
     * avoids dividing by zero before layout.
     */
    val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { bar, offset -> bar.alpha = 1f + offset / bar.height.coerceAtLeast(1).toFloat() }
    /**
     * Each tap sets Unit again; setValue dispatches even when the value is unchanged, so every tap
     * reaches the observer.
     */
    val refreshLiveData = MutableLiveData<Unit>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_zpay_dining_status, container, false)

    /**
     * A null color sets 0, which is fully transparent.
     */
    fun setHeaderBackground(color: ColorData?) = view?.setBackgroundColor(color?.let { AtomicViewUtils.resolveColor(requireContext(), it) } ?: 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        appBarLayout = AppBarLayout(view.context).also { it.listeners += offsetChangedListener; (view as ViewGroup).addView(it) }
        (view as ViewGroup).addView(button(view.context, getString(R.string.crystal_refresh)) { refreshLiveData.value = Unit })
        refreshLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 20))
        overlayView = View(requireContext()).apply { setBackgroundResource(R.color.sushi_grey_600) }.also { (view as ViewGroup).addView(it) }
        // Posted, so it runs after this method returns.
        view.post(i1(this, 12))
        (view as ViewGroup).addView(listView(requireContext(), adapter))
        (arguments?.getSerializable(BOTTOM) as? BottomContainerData)?.let { bottom ->
            (view as ViewGroup).addView(ZRoundedImageView(requireContext()).apply {
                AtomicViewUtils.setImageData(this, bottom.image)
                setOnClickListener(ThankYouClickListener(11, bottom, this@ZPayDiningStatusFragment))
            })
            // [view] is already smart-cast to ViewGroup by the earlier casts; the button is added
            // only when the arguments carry one.
            bottom.bottomButtonContainer?.let { view.addView(button(requireContext(), it.text, SwitchingClickListener(12, bottom, this))) }
        }
        // Index 0 and then 1 put the snackbar and the bottom button ahead of every child added
        // above, in that order.
        snackbarView = SnackbarView(requireContext()).also { (view as ViewGroup).addView(it, 0) }
        bottomButton = BottomButton(requireContext()).also { (view as ViewGroup).addView(it, 1) }
        bottomContainerLD.observe(viewLifecycleOwner, CartPageObserver(this, 22))
        PageApi.fetch("dining/zpay/status", ZPayDiningStatusPageBottomContainer::class.java) { it?.let { bottomContainerLD.value = it } }
        rowsLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 24))
        reviewLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(this, 20))
        // A null page adds nothing; null rows become an empty list.
        PageApi.fetch("dining/status", Page::class.java) { page ->
            page ?: return@fetch
            rowsLD.value = page.rows.orEmpty()
            (view as ViewGroup).addView(RatingBar(requireContext()).apply { setOnRatingBarChangeListener { _, rating, _ -> reviewLD.value = page.reviewAction to rating.toInt() } })
        }
        // The layout must contain this id; without it findViewById gives null and post throws.
        val animatedViewContainer = view.findViewById<FrameLayout>(R.id.animated_view_container)
        animatedViewContainer.post(DispatchRunnable(11, this, animatedViewContainer))
    }

    companion object {
        private const val BOTTOM = "bottom_container"

        fun newInstance(bottom: BottomContainerData) =
            ZPayDiningStatusFragment().apply { arguments = Bundle().apply { putSerializable(BOTTOM, bottom) } }
    }
}
