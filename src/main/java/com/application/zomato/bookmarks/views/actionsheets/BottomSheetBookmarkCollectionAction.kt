package com.application.zomato.bookmarks.views.actionsheets

import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.utils.column
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button

/** A bookmark collection's actions (its link's "id"): saving it asks the API, then takes the link's "deeplink" action. */
class BottomSheetBookmarkCollectionAction : DialogFragment() {
    fun interface Communicator {
        fun handleActionItem(action: ActionItemData?)
    }

    class ResData(val successAction: ActionItemData?)

    class InitModel(val resData: ResData?)

    var communicator: Communicator? = Communicator { ActionItemResolver.resolve(it, requireActivity()) }
    val initModel get() = InitModel(ResData(arguments?.getString("deeplink")?.let { ActionItemData("deeplink", it) }))
    val savedLiveData = MutableLiveData<Any>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context, button(inflater.context, getString(R.string.bookmark_save)) {
        PageApi.fetch("bookmarks/collection/save?id=" + arguments?.getString("id"), Any::class.java) { saved -> saved?.let { savedLiveData.value = it } }
    }, button(inflater.context, getString(R.string.bookmark_remove)) {
        PageApi.fetch("bookmarks/collection/remove?id=" + arguments?.getString("id"), RemoveAnswer::class.java) {
            messageLiveData.value = it?.message
            toastLiveData.value = it?.toast
        }
    })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 0))
        messageLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 0))
        toastLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 0))
    }

    /** The API's answer to removing the collection: a message and a toast. */
    class RemoveAnswer(val message: String? = null, val toast: ToastType2ActionData? = null)

    val messageLiveData = MutableLiveData<String?>()
    val toastLiveData = MutableLiveData<ToastType2ActionData?>()
}
