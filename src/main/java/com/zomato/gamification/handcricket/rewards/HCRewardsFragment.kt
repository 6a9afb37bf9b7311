package com.zomato.gamification.handcricket.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.PageLoader
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel

/** The hand cricket rewards (its link's "page_type") from the API, loaded again when a refresh of its page comes on the app's bus. */
class HCRewardsFragment : Fragment() {
    class InitModel(val pageType: String?) {
        var postBody: String? = null
            private set

        fun setPostBody(body: String?) {
            postBody = body
        }
    }

    class Page(val title: String?)

    class HCRewardsViewModel : ViewModel() {
        var initModel: InitModel? = null
        val titleLiveData = MutableLiveData<String?>()

        fun getData() = PageLoader.load("hand_cricket/rewards/${initModel?.pageType}?post_body=${initModel?.postBody.orEmpty()}", Page::class.java) { titleLiveData.value = it?.title }
    }

    var initModel: InitModel? = null
    var viewModel: HCRewardsViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initModel = InitModel(arguments?.getString("page_type"))
        viewModel = ViewModelProvider(this).get(HCRewardsViewModel::class.java).also { it.initModel = initModel }
        viewModel?.titleLiveData?.observe(viewLifecycleOwner) { (view as TextView).text = it }
        AppEventBus.liveData(TriviaRefreshPagesModel::class.java).observe(viewLifecycleOwner, SwitchingObserver(this, 21))
        viewModel?.getData()
    }
}
