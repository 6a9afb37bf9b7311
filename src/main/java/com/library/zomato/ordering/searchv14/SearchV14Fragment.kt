/*
 * The search page and its ViewModel. SearchV14ViewModel holds the fetched billboard and a one-shot
 * click-action Event. onCreateView fetches v2/search into billBoardProvider, fills the billboard
 * button and searchBarData from it, and resolves each click action once through
 * ActionItemResolver. It nests AutoSuggestionV14Fragment in a FrameLayout; that child calls back
 * here through Callback. An empty-state text follows the SearchViewModel view state.
 */
package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.camera2.internal.n
import androidx.camera.camera2.internal.y2
import com.airbnb.lottie.LottieAnimationView
import com.zomato.android.zcommons.utils.LottieUtils
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.library.zomato.jumbo2.Jumbo
import com.zomato.ui.atomiclib.utils.column
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

/**
 * Actions are wrapped in Event so a value re-delivered after rotation is not resolved twice.
 */
class SearchV14ViewModel : ViewModel() {
    class BillboardProvider(val billboardData: BillboardData? = null, val searchBarData: SearchBarData? = null)

    class SearchBarData(val actionItemData: ActionItemData? = null, val trackingDataList: List<String>? = null)

    class BillboardData(val bottomAnimatedButton: ButtonData? = null)

    val billBoardProvider = MutableLiveData<BillboardProvider?>()
    val clickActionLiveData = MutableLiveData<Event<ActionItemData>>()

    fun onSearchV14Click(clickAction: ActionItemData?) {
        /**
         * A null action posts nothing.
         */
        clickAction?.let { clickActionLiveData.value = Event(it) }
    }
}

/** The search page: its billboard's button takes the billboard's action; a tap on its search bar takes the bar's, and is tracked. */
class SearchV14Fragment : Fragment(), AutoSuggestionV14Fragment.Callback {
    /**
     * Lazy, so requireContext runs only on first use; handleViewState reads it.
     */
    val stateView by lazy { ZTextView(requireContext()).apply { setText(R.string.search_no_results) } }
    class SearchConfig(val enableAutoCompleteFlag: Boolean)

    var searchBarData: SearchV14ViewModel.SearchBarData? = null
        private set
    var lottieAnimationView: LottieAnimationView? = null
        private set

    /**
     * ViewModelProvider(this) returns the same instance for as long as this fragment lives.
     */
    fun getSearchViewModel() = ViewModelProvider(this).get(SearchV14ViewModel::class.java)

    /**
     * Auto-complete is on unless the argument is exactly "false"; a missing argument counts as on.
     */
    fun getSearchConfig() = SearchConfig(arguments?.getString(AUTO_COMPLETE) != "false")

    fun performSearchBarAction(action: ActionItemData?, trackingDataList: List<String>?, source: String?, autoComplete: Boolean) {
        // Each tracking entry is logged with the source and the flag as text, before the action is
        // posted.
        trackingDataList?.forEach { Jumbo.logEvent(it, source, autoComplete.toString()) }
        getSearchViewModel().onSearchV14Click(action)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = getSearchViewModel()
        // Billboard clicks go to a ClickDispatcher built with this fragment.
        val billboardButton = ZButton(inflater.context).apply { setOnClickListener(ClickDispatcher(this@SearchV14Fragment, 19)) }
        val searchBar = TextView(inflater.context).apply {
            setText(R.string.search_hint)
            // The tap's work is posted to the view's queue instead of running inside the click.
            setOnClickListener { it.post(n(this@SearchV14Fragment, 10)) }
        }
        // A null provider clears the button text and searchBarData.
        vm.billBoardProvider.observe(viewLifecycleOwner) {
            billboardButton.text = it?.billboardData?.bottomAnimatedButton?.text
            searchBarData = it?.searchBarData
            // The follow-up task runs after the new text and searchBarData are in place.
            view?.post(y2(this, 12))
        }
        // getContentIfNotHandled returns the action only once, so an observer re-attached after
        // rotation does not resolve it again.
        vm.clickActionLiveData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { ActionItemResolver.resolve(it, requireActivity()) } }
        // Fetches only on first creation; the retained ViewModel keeps the billboard across
        // rotation.
        if (savedInstanceState == null) PageApi.fetch("v2/search", SearchV14ViewModel.BillboardProvider::class.java) { vm.billBoardProvider.value = it }
        ViewModelProvider(this).get(SearchViewModel::class.java).viewStateLD.observe(viewLifecycleOwner, SwitchingObserver(this, 16))
        val box = FrameLayout(inflater.context).apply { id = R.id.search_suggestions }
        // The child is added only on first creation; childFragmentManager restores it into the
        // same container id afterwards.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(box.id, AutoSuggestionV14Fragment()).commit()
        lottieAnimationView = LottieAnimationView(inflater.context).apply { setAnimation(LottieUtils.getLoadingAnimation()) }
        // The !! cannot fail because the field was assigned on the line above.
        return column(inflater.context, searchBar, lottieAnimationView!!, billboardButton, stateView, box)
    }

    /**
     * A null snippet passes a null action to the resolver.
     */
    override fun onTabSnippetSelected(snippet: BaseTabSnippet?) = ActionItemResolver.resolve(snippet?.clickAction, requireActivity())

    companion object {
        const val AUTO_COMPLETE = "auto_complete"

        @JvmStatic
        fun handleViewState(fragment: SearchV14Fragment, state: SearchViewModel.ViewState?) {
            // Only EMPTY shows the text; any other state, or null, hides it.
            fragment.stateView.visibility = if (state == SearchViewModel.ViewState.EMPTY) View.VISIBLE else View.GONE
        }
    }
}
