/*
 * Fetches the Zomato Money page, stores the result in snippetLiveData and renders it in the
 * fragment's single ZTextViewItemView root; the observer is bound to the view's lifecycle.
 */
package com.application.zomato.zomatoMoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemView
import com.zomato.ui.lib.snippets.SnippetResponseData

/** The Zomato Money page: the snippet the API gives it. */
class ZomatoMoneyLandingPageFragment : Fragment() {
    val snippetLiveData = MutableLiveData<SnippetResponseData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ZTextViewItemView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        snippetLiveData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 7))
        // Every response, null included, is stored in the LiveData.
        PageApi.fetch("zomato_money", SnippetResponseData::class.java, listOf(ZTextViewItemRendererData::class.java)) { snippetLiveData.value = it }
    }

    companion object {
        /**
         * Casts the fragment's view, so it may run only while that view exists; snippet data of
         * any other type renders as null.
         */
        @JvmStatic
        fun handleSnippetResponse(fragment: ZomatoMoneyLandingPageFragment, data: SnippetResponseData?) =
            (fragment.view as ZTextViewItemView).setData(data?.snippetData as? ZTextViewItemRendererData)
    }
}
