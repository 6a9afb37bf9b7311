/*
 * Turns a show's tab titles and row lists into pager pages. The adapter stores the lists on the
 * activity's view model when it is built. Each TabFragment then reads its own rows back from that
 * model, using the position saved in its arguments, so fragments the system recreates need no
 * reference to the adapter.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemView

/** A show's tabs, each a page of its rows ([lists], kept in [viewModel] for the pages). */
class TvShowDetailPagerAdapter(private val titles: List<String?>, lists: List<List<UniversalRvData>>, viewModel: TvShowDetailViewModel?, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * If viewModel is null nothing is stored, and the pages fall back to whatever tabSnippets the
     * model already held, which is empty by default.
     */
    init {
        viewModel?.tabSnippets = lists
    }

    /**
     * The count comes from titles, not lists. A position with no matching list gives an empty
     * page, not a crash, because TabFragment uses getOrNull.
     */
    override fun getCount() = titles.size

    override fun getPageTitle(position: Int) = titles[position]

    override fun getItem(position: Int): Fragment = TabFragment().apply { arguments = Bundle().apply { putInt(POSITION, position) } }

    class TabFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // The provider is scoped to the activity, so this is the same model the adapter wrote
            // to. An index with no list gives null, which orEmpty shows as no rows.
            val rows = ViewModelProvider(requireActivity()).get(TvShowDetailViewModel::class.java).tabSnippets.getOrNull(requireArguments().getInt(POSITION))
            return RecyclerView(inflater.context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = UniversalAdapter { parent, _ -> ZTextViewItemView(parent.context) }.apply { setData(rows.orEmpty()) }
            }
        }
    }

    private companion object {
        const val POSITION = "position"
    }
}
