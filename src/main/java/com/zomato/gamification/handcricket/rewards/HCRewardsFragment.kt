/*
 * The view comes from the lambda given to [CodeFragment]: a TextView whose text follows the
 * ViewModel's title. The lambda turns "page_type" into an [InitModel] shared with the ViewModel,
 * fetches the rewards, and observes page refreshes on the app bus.
 */
package com.zomato.gamification.handcricket.rewards

import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel

/** The hand cricket rewards ("page_type") from the API, loaded again on a refresh of its page on the app's bus. */
class HCRewardsFragment : CodeFragment({ context ->
    with(this as HCRewardsFragment) {
        val title = TextView(context)
        // A new [InitModel] is made each time, so a post body set earlier is dropped.
        initModel = InitModel(arguments?.getString("page_type"))
        viewModel = ViewModelProvider(this).get(HCRewardsViewModel::class.java).also {
            it.initModel = initModel
            it.titleLiveData.observe(viewLifecycleOwner) { t -> title.text = t }
            // Fetches each time the view is built, recreations included.
            it.getData()
        }
        AppEventBus.liveData(TriviaRefreshPagesModel::class.java).observe(viewLifecycleOwner, SwitchingObserver(this, 21))
        // The TextView is the lambda's result and so becomes the fragment's view.
        title
    }
}) {
    class InitModel(val pageType: String?) {
        var postBody: String? = null
            private set

        fun setPostBody(body: String?) {
            postBody = body
        }
    }

    class HCRewardsViewModel : ViewModel() {
        var initModel: InitModel? = null
        val titleLiveData = MutableLiveData<String?>()

        /**
         * Page type "x" with no post body asks for hand_cricket/rewards/x?post_body=.
         */
        fun getData() = PageApi.fetch("hand_cricket/rewards/${initModel?.pageType}?post_body=${initModel?.postBody.orEmpty()}", PageApi.TitledPage::class.java) { titleLiveData.value = it?.title }
    }

    var initModel: InitModel? = null
    var viewModel: HCRewardsViewModel? = null
}
