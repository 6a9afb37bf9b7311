/*
 * Pairs a ViewModel that fetches a titled page for a stored path with a dialog fragment that shows
 * the title and a retry button. On a null result, the observer shows a not-loaded message and
 * reveals retry. Retry fetches again with the same path.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.application.zomato.language.sideProfile.genericForm.ViewModelClickListener
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class GenericBottomSheetVMImpl : ViewModel() {
    val pageLiveData = MutableLiveData<PageApi.TitledPage?>()
    val retryClickListener = ViewModelClickListener(this, 1)
    val titleClickListener = ListenerAdapter(this, 3)
    var path: String? = null

    /**
     * A null path fetches the empty string.
     */
    fun onRetryClicked() = PageApi.fetch(path.orEmpty(), PageApi.TitledPage::class.java) { pageLiveData.value = it }
}

class GenericBottomSheet : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vm = ViewModelProvider(this).get(GenericBottomSheetVMImpl::class.java)
        val title = TextView(inflater.context).apply { setOnClickListener(vm.titleClickListener) }
        val retry = button(inflater.context, getString(R.string.try_again), vm.retryClickListener)
        vm.pageLiveData.observe(viewLifecycleOwner) {
            title.text = it?.title ?: getString(R.string.page_not_loaded)
            retry.visibility = if (it == null) View.VISIBLE else View.GONE
        }
        // path doubles as a loaded-once flag. A recreated view finds it set in the retained
        // ViewModel and starts no second fetch. A missing argument leaves it null, so every new
        // view fetches again.
        if (vm.path == null) {
            vm.path = arguments?.getString("path")
            vm.onRetryClicked()
        }
        return column(inflater.context, title, retry)
    }
}
