package com.library.zomato.ordering.searchv14

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageLoader
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.common.Event
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class SearchV14ViewModel : ViewModel() {
    class BillboardProvider(val billboardData: BillboardData? = null)

    class BillboardData(val bottomAnimatedButton: ButtonData? = null)

    val billBoardProvider = MutableLiveData<BillboardProvider?>()
    val clickActionLiveData = MutableLiveData<Event<ActionItemData>>()

    fun onSearchV14Click(clickAction: ActionItemData?) {
        clickAction?.let { clickActionLiveData.value = Event(it) }
    }
}

class SearchV14Fragment : Fragment() {
    fun getSearchViewModel() = ViewModelProvider(this).get(SearchV14ViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = getSearchViewModel()
        val billboardButton = ZButton(inflater.context).apply { setOnClickListener(ClickDispatcher(this@SearchV14Fragment, 19)) }
        vm.billBoardProvider.observe(viewLifecycleOwner) { billboardButton.text = it?.billboardData?.bottomAnimatedButton?.text }
        vm.clickActionLiveData.observe(viewLifecycleOwner) { event -> event.getContentIfNotHandled()?.let { ActionItemResolver.resolve(it, requireActivity()) } }
        if (savedInstanceState == null) PageLoader.load("v2/search", SearchV14ViewModel.BillboardProvider::class.java) { vm.billBoardProvider.value = it }
        return billboardButton
    }
}
