/*
 * Builds a booking screen in code: a close button, a button described by the arguments'
 * [BottomContainerData], and a title text. Once the view exists, the ViewModel's title is copied
 * into that text, refresh data from the app bus is observed, and a first fetch runs with no post
 * body. Create it through [newInstance], since the view cannot be built without that argument.
 */
package com.zomato.dining.trBookingFlowV2.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.atom.ZTextView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

class TrBookingFragment : Fragment() {
    interface Navigator {
        fun closeCurrentPage()
    }

    val navigator get() = activity as? Navigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws unless the arguments hold the entry [newInstance] stores: requireArguments fails
        // when there are none, and a missing entry fails the non-null cast.
        val bottom = requireArguments().getSerializable(BOTTOM) as BottomContainerData
        // Assigned here, before the observer in onViewCreated writes to it; reading the lateinit
        // any earlier would throw.
        titleView = ZTextView(requireContext())
        return column(requireContext(), button(requireContext(), getString(R.string.close_button), ActionClickListener(this, 20)), ZButton(requireContext()).apply {
            text = bottom.buttonData?.text
            setOnClickListener(ThankYouClickListener(10, this@TrBookingFragment, bottom))
        }, titleView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getViewModel().titleLiveData.observe(viewLifecycleOwner) { titleView.text = it }
        AppEventBus.liveData(RefreshTrBookingPageActionData::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 24))
        // With both arguments null, the request ends in "post_body=" with nothing after it.
        getViewModel().refreshPage(null, null)
    }

    class TrBookingViewModel : ViewModel() {
        val titleLiveData = MutableLiveData<String?>()

        /**
         * The refresh data's postBody wins, then the argument, then empty: refresh postBody "a"
         * with argument "b" gives post_body=a, and refresh data with a null postBody and argument
         * "b" gives post_body=b.
         */
        fun refreshPage(refreshData: RefreshTrBookingPageActionData?, postBody: String?) =
            PageApi.fetch("dining/booking?post_body=${refreshData?.postBody ?: postBody.orEmpty()}", PageApi.TitledPage::class.java) { titleLiveData.value = it?.title }
    }

    private lateinit var titleView: ZTextView

    /**
     * ViewModelProvider(this) returns the same instance for this fragment on every call, so the
     * observer and the fetch share one title.
     */
    fun getViewModel() = ViewModelProvider(this).get(TrBookingViewModel::class.java)

    fun onPageRefreshed() = view?.scrollTo(0, 0)

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireContext())
    }

    companion object {
        private const val BOTTOM = "bottom_container"

        fun newInstance(bottom: BottomContainerData) = TrBookingFragment().apply { arguments = Bundle().apply { putSerializable(BOTTOM, bottom) } }
    }
}
