package com.library.zomato.ordering.zomatoAwards

import com.zomato.ui.atomiclib.utils.list
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data

/** The awards from the API, each with its tag; voting for the award opened (its link's "page_id") tags it and may play an animation. */
class ZomatoAwardsFragment : Fragment() {
    class AwardPage(val pageId: String?, val title: String?) : AccordionSnippetType6Data()

    class Page(val pages: List<AwardPage>?)

    val adapter: UniversalAdapter? = UniversalAdapter { parent, _ -> View(parent.context) }.holder(AwardPage::class.java, { UniversalAdapter.Holder(ZTextView(it.context)) }) { award ->
        (itemView as ZTextView).text = listOfNotNull(award.title, award.tagData?.tagText?.text).joinToString(" · ")
    }
    val voteLiveData = MutableLiveData<VoteApiData?>()
    lateinit var animatedImage: ZLottieAnimationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        list(inflater.context, adapter),
        button(inflater.context, getString(R.string.awards_vote)) { vote() }, ZLottieAnimationView(inflater.context).also { animatedImage = it })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        voteLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 17))
        PageApi.fetch("awards", Page::class.java) { page -> adapter?.setData(page?.pages.orEmpty()) }
    }

    fun vote() = PageApi.fetch("awards/vote?award_id=${arguments?.getString("page_id")}", VoteApiData::class.java) { voteLiveData.value = it }

    fun getPositionForAwardId(awardId: String): Int? = adapter?.items?.indexOfFirst { (it as? AwardPage)?.pageId == awardId }?.takeIf { it >= 0 }
}
