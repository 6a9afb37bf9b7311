/*
 * Shows the NPS review page held by NpsReviewViewModel: a title, dropdown options and a retry
 * button shown only on error. Below these sit a write-review input and guidelines fetched
 * separately. When the input gains focus, a delayed task is posted, and scrollToView scrolls a
 * ScrollView to a nested view.
 */
package com.application.zomato.npsreview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.zomato.commons.network.Resource
import android.widget.TextView
import com.application.zomato.databinding.FragmentNpsReviewPageItemsBinding
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet

class NpsReviewPageItemsFragment : Fragment() {
    lateinit var binding: FragmentNpsReviewPageItemsBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNpsReviewPageItemsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.scrollView.setOnTouchListener(ParentInterceptTouchListener(this, 0))
        val writeReviewView = binding.writeReviewView
        // Runs only when focus is gained, not when it is lost, and waits KEYBOARD_DELAY_MS before
        // the task runs.
        writeReviewView.input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.scrollView.postDelayed(DispatchRunnable(0, this, writeReviewView), KEYBOARD_DELAY_MS)
        }
        // Scoped to this fragment, so the page survives recreation; loadData runs only when there
        // is no saved state.
        val viewModel = ViewModelProvider(this).get(NpsReviewViewModel::class.java)
        val title = view.findViewById<TextView>(R.id.nps_title)
        val retry = view.findViewById<View>(R.id.nps_retry)
        retry.setOnClickListener(ClickActionListener(viewModel, 3))
        // The dropdown is appended to the title's parent, which must be a ViewGroup.
        val options = DropdownSnippet(view.context).also { (title.parent as ViewGroup).addView(it) }
        viewModel.pageLiveData.observe(viewLifecycleOwner) {
            title.text = it.data?.title
            // Null options leave the ones set earlier in place.
            it.data?.options?.let(options::setOptions)
            // Retry is visible only while the status is ERROR, and is hidden again on loading or
            // success.
            retry.visibility = if (it.status == Resource.Status.ERROR) View.VISIBLE else View.GONE
        }
        if (savedInstanceState == null) viewModel.loadData()
        PageApi.fetch("nps_review/guidelines", AlertData::class.java) { if (view != null) writeReviewView.guidelines = it }
    }

    companion object {
        const val KEYBOARD_DELAY_MS = 300L

        @JvmStatic
        fun scrollToView(scrollView: ScrollView, view: View) {
            // Sums each view's top up the parent chain until it reaches scrollView; a view at top
            // 40 inside a child at top 100 gives 140. The view must lie inside scrollView, or the
            // walk reaches a parent that is not a View and the cast throws.
            var top = 0
            var current: View = view
            while (current !== scrollView) {
                top += current.top
                current = current.parent as View
            }
            scrollView.scrollTo(0, top)
        }
    }
}
