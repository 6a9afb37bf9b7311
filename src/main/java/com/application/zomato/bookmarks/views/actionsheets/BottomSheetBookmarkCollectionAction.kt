package com.application.zomato.bookmarks.views.actionsheets

import com.zomato.ui.atomiclib.data.ToastType2ActionData
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A bookmark collection (its link's "id") under its title from the API: saving it asks the API, then takes the link's "deeplink". */
class BottomSheetBookmarkCollectionAction : DialogFragment() {
    fun interface Communicator {
        fun handleActionItem(action: ActionItemData?)
    }

    class ResData(val successAction: ActionItemData?)

    class InitModel(val resData: ResData?)

    class Page(val title: TextData?)

    var communicator: Communicator? = Communicator { ActionItemResolver.resolve(it, requireActivity()) }
    val initModel get() = InitModel(ResData(arguments?.getString("deeplink")?.let { ActionItemData("deeplink", it) }))
    val savedLiveData = MutableLiveData<Any>()
    val titleLiveData = MutableLiveData<ZTextData?>()
    lateinit var titleTextView: TextView

    class RemoveAnswer(val message: String? = null, val toast: ToastType2ActionData? = null)

    val messageLiveData = MutableLiveData<String?>()
    val toastLiveData = MutableLiveData<ToastType2ActionData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context,
        TextView(inflater.context).also { titleTextView = it },
        button(inflater.context, getString(R.string.bookmark_save)) {
            PageApi.fetch("bookmarks/collection/save?id=" + arguments?.getString("id"), Any::class.java) { saved -> saved?.let { savedLiveData.value = it } }
        }, button(inflater.context, getString(R.string.bookmark_remove)) {
            PageApi.fetch("bookmarks/collection/remove?id=" + arguments?.getString("id"), RemoveAnswer::class.java) {
                messageLiveData.value = it?.message
                toastLiveData.value = it?.toast
            }
        })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        savedLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 0))
        titleLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 1))
        messageLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 0))
        toastLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 0))
        PageApi.fetch("bookmarks/collection/" + arguments?.getString("id"), Page::class.java) { titleLiveData.value = ZTextData.create(24, it?.title) }
    }
}
