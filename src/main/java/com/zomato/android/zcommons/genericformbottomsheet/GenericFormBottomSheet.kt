package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.google.android.exoplayer2.z0
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref
import okhttp3.Request

/**
 * A form in a sheet: its choices ([ARG_CHOICES], comma-separated) are a row of which the tapped one is selected,
 * unless the form is read-only ([ARG_SELECTION_DISABLED]); submit sends the typed text to the API path [URL], and
 * the sheet closes once it is taken.
 */
class GenericFormBottomSheet : DialogFragment(), ApiCallActionListener {
    var adapter: UniversalAdapter? = null
        private set
    private val viewModel = GenericFormViewModel()
    private var selected = 0
    private lateinit var input: EditText

    fun getViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.selectionDisabled = arguments?.getString(ARG_SELECTION_DISABLED).toBoolean()
        val formAdapter = UniversalAdapter { parent, _ -> HorizontalListVR(parent.context, ::onChoiceClicked) }
        formAdapter.setData(listOf(HorizontalRvData(arguments?.getString(ARG_CHOICES)?.split(',').orEmpty())))
        adapter = formAdapter
        input = EditText(requireContext())
        val choices = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = formAdapter
        }
        return column(requireContext(), input, choices, button(requireContext(), getString(R.string.form_submit), ClickActionListener(this, 18)))
    }

    /** The tapped choice is selected and the one before deselected, once the tap has been handled. */
    private fun onChoiceClicked(position: Int) {
        val selectedPosition = Ref.IntRef().apply { element = position }
        val deselectedPosition = Ref.IntRef().apply { element = selected }
        if (!viewModel.isSelectionDisabled()) selected = position
        view?.post(z0(this, 3, selectedPosition, deselectedPosition))
    }

    fun submitPressed() {
        val body = ServiceLocator.getGson().toJson(mapOf("text" to input.text.toString()))
        val data = ApiCallActionData(arguments?.getString(URL), body).also { it.completionListener = this }
        ActionItemResolver.resolve(ActionItemData("api_call", data), requireContext())
    }

    override fun onStarted() = Unit

    override fun onSuccess(apiResponse: ApiCallActionResponse?) = dismiss()

    override fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?) {
        input.error = getString(R.string.form_failed)
    }

    class GenericFormViewModel {
        var selectionDisabled = false

        fun isSelectionDisabled() = selectionDisabled
    }

    companion object {
        const val URL = "url"
        const val ARG_CHOICES = "choices"
        const val ARG_SELECTION_DISABLED = "selection_disabled"
    }
}
