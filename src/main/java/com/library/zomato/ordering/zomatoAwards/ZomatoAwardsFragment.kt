/*
 * Builds the awards screen in code: a header, a load-more button, a list handed to
 * ZAutoScrollerHelperImpl and started, a vote button and an animation view, stacked in one column.
 * The builder lambda runs with the fragment as receiver. It creates the adapter and the view model
 * and starts two fetches: the award list fills the adapter and the header fills headerLD. It also
 * ties the LiveData observers to the view's lifecycle. State shared across these steps lives in
 * fragment fields: the adapter, the view model whose InitModel holds the opened page_id, the
 * load-more flag and the current request id.
 */
package com.library.zomato.ordering.zomatoAwards

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import androidx.camera.view.SwitchingObserver
import com.google.android.material.appbar.AppBarLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.autoscroll.ZAutoScrollerHelperImpl

/** The awards' pages from the API, going round; loading more of the page opened ("page_id") shows a placeholder under it. */
class ZomatoAwardsFragment : CodeFragment({ context ->
    with(this as ZomatoAwardsFragment) {
        val list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context) }
        // One adapter renders two row types. An AwardPage shows its title and a ShimmerCardData
        // shows the loading text, so placeholders and real pages sit in the same list.
        adapter = BaseRvAdapter().text(AwardPage::class.java) { it.title }.text(ShimmerCardData::class.java) { getString(R.string.loading) }.also { list.adapter = it }
        ZAutoScrollerHelperImpl(list).start()
        // The view model is scoped to the fragment. InitModel is replaced on every view build with
        // the current page_id argument, and a missing argument leaves pageId null.
        viewModel = ViewModelProvider(this).get(ZomatoAwardsViewModel::class.java).also { it.initModel = InitModel(arguments?.getString("page_id")) }
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and a rebuilt view does not pile up duplicates.
        viewModel?.loadMoreLiveData?.observe(viewLifecycleOwner, SwitchingObserver(this, 17))
        voteLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 17))
        // A null response or a null list hands the adapter an empty list.
        PageApi.fetch("awards", Page::class.java) { page -> adapter?.setItems(page?.pages.orEmpty()) }
        headerLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(this, 18))
        // The header response is wrapped in SnippetResponseData and stored in headerLD, where the
        // observer registered just above receives it.
        PageApi.fetch("awards/header", HeaderSnippetDataType5::class.java) { headerLD.value = SnippetResponseData(it) }
        // The flag and the request id are set before loadMoreLiveData changes. setValue notifies
        // active observers at once, so the observer already sees the load marked as running for
        // this page id.
        column(context, headerRoot, button(context, getString(R.string.load_more)) {
            isLoadingMore = true
            currentRequest = viewModel?.getInitModel()?.pageId
            viewModel?.loadMoreLiveData?.value = NitroOverlayData()
        }, list, button(context, getString(R.string.awards_vote)) { vote() }, ZLottieAnimationView(context).also { animatedImage = it })
    }
}) {
    // Extends AccordionSnippetType6Data so it can sit in the shared adapter. pageId is the field
    // that getPositionForPage matches on.
    class AwardPage(val pageId: String?, val title: String?) : AccordionSnippetType6Data()

    class Page(val pages: List<AwardPage>?)

    class InitModel(val pageId: String?)

    class ZomatoAwardsViewModel : ViewModel() {
        var initModel: InitModel? = null
        val loadMoreLiveData = MutableLiveData<NitroOverlayData?>()

        /**
         * The property initModel already creates a JVM getter named getInitModel. Renaming this
         * function to initModel avoids a signature clash with that getter.
         */
        @JvmName("initModel")
        fun getInitModel() = initModel
    }

    var viewModel: ZomatoAwardsViewModel? = null
    var adapter: BaseRvAdapter? = null
    // Set together with isLoadingMore when load more is pressed: it holds the page id the pending
    // load is for.
    var currentRequest: String? = null
    var isLoadingMore = false
    val headerLD = MutableLiveData<SnippetResponseData?>()
    // requireContext throws when the fragment is detached. The first use comes from inside the
    // view builder, while the fragment is attached.
    val header by lazy { Header(requireContext()) }
    val expanded by lazy { TextView(context) }
    // Stacks the header above its expanded text inside an AppBarLayout. ZomatoAwardsHeaderListener
    // fades that expanded text from this bar's offset changes.
    val headerRoot by lazy { AppBarLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; addView(header); addView(expanded) } }

    class Header(context: Context) : TextView(context) {
        /**
         * isShown is also false when an ancestor is hidden or the view is detached, so a tap in
         * that state makes the text visible.
         */
        fun setSnippetInteraction(fragment: ZomatoAwardsFragment) = setOnClickListener { fragment.expanded.visibility = if (fragment.expanded.isShown) View.GONE else View.VISIBLE }

        fun setData(data: HeaderSnippetDataType5?) {
            text = data?.title
        }
    }

    fun bindExpandedSnippet(data: TextData?) {
        expanded.text = data?.text
    }

    val voteLiveData = MutableLiveData<VoteApiData?>()
    lateinit var animatedImage: ZLottieAnimationView

    // Votes for the page opened through page_id, not for a tapped row. The answer, possibly null,
    // goes to voteLiveData.
    fun vote() = PageApi.fetch("awards/vote?award_id=${viewModel?.getInitModel()?.pageId}", VoteApiData::class.java) { voteLiveData.value = it }

    // Same lookup as getPositionForPage, keyed by the award's id.
    fun getPositionForAwardId(awardId: String) = getPositionForPage(awardId)

    // indexOfFirst gives -1 when nothing matches, and takeIf turns that into null. Example: items
    // [page a, shimmer, page b] with pageId b gives 2, and pageId c gives null.
    fun getPositionForPage(pageId: String?): Int? = adapter?.items?.indexOfFirst { (it as? AwardPage)?.pageId == pageId }?.takeIf { it >= 0 }
}
