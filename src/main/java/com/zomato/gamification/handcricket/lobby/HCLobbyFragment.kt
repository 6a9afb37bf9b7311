/*
 * Builds a column of an app bar and a player list. onViewCreated makes an [InitModel] from
 * "page_type" and shares it with the ViewModel. It then shows each player list in the adapter,
 * listens on the app bus for page refreshes, and starts the first load.
 */
package com.zomato.gamification.handcricket.lobby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel

/** The hand cricket lobby's players from the API, reloaded on a refresh. */
class HCLobbyFragment : Fragment() {
    /**
     * postBody is read by each [HCLobbyViewModel.getData] call, so setting it changes the next
     * request.
     */
    class InitModel(val pageType: String?, var postBody: String? = null)

    class Page(val players: List<TextData>?)

    class HCLobbyViewModel : ViewModel() {
        /**
         * Set on each onViewCreated, so a ViewModel kept across recreation reads the newest
         * [InitModel].
         */
        var initModel: InitModel? = null
        val playersLiveData = MutableLiveData<List<TextData>>()

        /**
         * Page type "x" with no post body gives hand_cricket/lobby/x?post_body=; a null page type
         * puts the text "null" in the path.
         */
        fun getData() = PageApi.fetch("hand_cricket/lobby/${initModel?.pageType}?post_body=${initModel?.postBody.orEmpty()}", Page::class.java) {
            // A null response or null players post an empty list.
            playersLiveData.value = it?.players.orEmpty()
        }
    }

    var initModel: InitModel? = null
    var viewModel: HCLobbyViewModel? = null
    var appBarLayout: AppBarLayout? = null
    var recyclerView: PlayersList? = null

    class PlayersList(context: android.content.Context) : RecyclerView(context) {
        fun u0(position: Int) = scrollToPosition(position)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        appBarLayout = AppBarLayout(inflater.context)
        recyclerView = PlayersList(inflater.context).apply { layoutManager = LinearLayoutManager(context) }
        // Both were assigned just above, so the !! holds.
        return column(inflater.context, appBarLayout!!, recyclerView!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = UniversalAdapter.textRows().also { recyclerView?.adapter = it }
        initModel = InitModel(arguments?.getString("page_type"))
        // This is the same [InitModel] instance, so a postBody set on the fragment's copy reaches
        // the ViewModel.
        viewModel = ViewModelProvider(this).get(HCLobbyViewModel::class.java).also { it.initModel = initModel }
        viewModel?.playersLiveData?.observe(viewLifecycleOwner) { adapter.setData(it) }
        AppEventBus.liveData(TriviaRefreshPagesModel::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(this, 25))
        viewModel?.getData()
    }
}
