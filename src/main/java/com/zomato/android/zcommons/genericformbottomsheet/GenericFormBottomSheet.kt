/*
 * Builds a form sheet from string arguments: a text input, a list holding a horizontal choices row
 * followed by option rows, a submit button, and a row of two bottom buttons that starts hidden.
 * onViewCreated then fetches the page at the url argument and wires those buttons. submitPressed
 * sends the input as JSON to the same url; it dismisses on success and marks the input on failure.
 * A click on a choice or an option records the new position and posts a task to the list with the
 * new and previous positions.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.x
import androidx.camera.camera2.internal.z
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.faq.views.ClickActionListener
import com.google.android.exoplayer2.z0
import com.library.zomato.commonskit.PageApi
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import kotlin.jvm.internal.Ref
import okhttp3.Request

class GenericFormBottomSheet : DialogFragment(), ApiCallActionListener {
    var adapter: UniversalAdapter? = null
        private set
    /**
     * Created with the fragment rather than through a ViewModelProvider, so it lasts only as long
     * as this instance.
     */
    private val viewModel = GenericFormViewModel()
    /**
     * Last clicked choice position; it does not move while selection is disabled.
     */
    private var selected = 0
    private lateinit var input: EditText

    /**
     * Adapter position of the chosen option, with 0 meaning none, since position 0 is always the
     * choices row.
     */
    private var selectedOption = 0
    private lateinit var recyclerView: RecyclerView

    class OptionData(val text: String) : UniversalRvData

    private class OptionView(context: Context, onClick: OnClickListener) : TextView(context), DataBindable<OptionData>, PayloadBindable {
        init {
            setOnClickListener(onClick)
        }

        override fun setData(data: OptionData?) {
            text = data?.text
        }

        override fun applyPayload(payload: Any) {
            (payload as? SelectSnippetPayload)?.let { isSelected = it.isSelected }
        }
    }

    fun getRecyclerView() = recyclerView

    fun V() = recyclerView

    fun getViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Null, or any text other than "true" ignoring case, gives false, so selection is enabled
        // by default.
        viewModel.selectionDisabled = arguments?.getString(ARG_SELECTION_DISABLED).toBoolean()
        // OptionData rows become OptionViews that report their adapter position, looked up at
        // click time. Every other row type, the choices row included, becomes a HorizontalListVR
        // that reports to onChoiceClicked.
        val formAdapter = UniversalAdapter { parent, type ->
            if (type == OptionData::class.java) OptionView(parent.context) { onOptionClicked(recyclerView.getChildAdapterPosition(it)) }
            else HorizontalListVR(parent.context, ::onChoiceClicked)
        }
        // Options "a,b" give two rows at adapter positions 1 and 2; a missing options argument
        // gives none.
        val options = arguments?.getString(ARG_OPTIONS)?.split(',').orEmpty().map(::OptionData)
        formAdapter.setData(listOf(HorizontalRvData(arguments?.getString(ARG_CHOICES)?.split(',').orEmpty())) + options)
        adapter = formAdapter
        input = EditText(requireContext())
        leftBottomButton = ZButton(requireContext())
        rightBottomButton = ZButton(requireContext())
        horizontalButtonsLinearLayout = LinearLayout(requireContext()).apply {
            visibility = View.GONE
            listOf(leftBottomButton, rightBottomButton).forEach { addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        }
        val choices = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = formAdapter
        }
        recyclerView = choices
        // A selected argument of "2" becomes position 3, past the choices row; a missing or
        // non-numeric one leaves 0.
        selectedOption = arguments?.getString(ARG_SELECTED)?.toIntOrNull()?.plus(1) ?: 0
        // Posted only when an option was preselected, so the task runs after this method returns.
        if (selectedOption > 0) choices.post(x(7, this, Ref.IntRef().apply { element = selectedOption }))
        return column(requireContext(), input, choices, button(requireContext(), getString(R.string.form_submit), ClickActionListener(this, 18)), horizontalButtonsLinearLayout)
    }

    class Page(val bottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null)

    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: ZButton
    lateinit var rightBottomButton: ZButton
    val bottomButtonsLiveData = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomButtonsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 18))
        // A missing url argument is fetched as an empty path.
        PageApi.fetch(arguments?.getString(URL).orEmpty(), Page::class.java) { page ->
            bottomButtonsLiveData.value = page?.bottomButtons
            // Both buttons get the same treatment; a button without data keeps null text, and its
            // click hands a null action to the resolver.
            mapOf(leftBottomButton to page?.bottomButtons?.leftButtonData, rightBottomButton to page?.bottomButtons?.rightButtonData).forEach { (view, data) ->
                view.text = data?.text
                view.setOnClickListener { ActionItemResolver.resolve(data?.clickAction, requireContext()) }
            }
        }
    }

    fun layoutData() = ViewGroup.LayoutParams.WRAP_CONTENT

    fun updateLayout(view: View, height: Int) {
        // Reassigning the params after changing their height makes the view lay out again.
        view.layoutParams = view.layoutParams?.apply { this.height = height }
    }

    /**
     * Both positions are captured before selected changes, so the task gets the old one even
     * though selected may move.
     */
    private fun onChoiceClicked(position: Int) {
        val selectedPosition = Ref.IntRef().apply { element = position }
        val deselectedPosition = Ref.IntRef().apply { element = selected }
        if (!viewModel.isSelectionDisabled()) selected = position
        view?.post(z0(this, 3, selectedPosition, deselectedPosition))
    }

    private fun onOptionClicked(position: Int) {
        val picked = Ref.IntRef().apply { element = position }
        val dropped = Ref.IntRef().apply { element = selectedOption }
        // Unlike a choice, an option selection always moves.
        selectedOption = position
        recyclerView.post(z(this, 2, picked, dropped))
    }

    fun submitPressed() {
        // Input hello is sent as {"text":"hello"}.
        val body = ServiceLocator.getGson().toJson(mapOf("text" to input.text.toString()))
        // With this sheet as the completion listener, the result arrives in onSuccess or
        // onFailure.
        val data = ApiCallActionData(arguments?.getString(URL), body).also { it.completionListener = this }
        ActionItemResolver.resolve(ActionItemData("api_call", data), requireContext())
    }

    override fun onStarted() = Unit

    override fun onSuccess(apiResponse: ApiCallActionResponse?) = dismiss()

    override fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?) {
        // Failure leaves the sheet open with an error on the input.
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
        const val ARG_OPTIONS = "options"
        const val ARG_SELECTED = "selected"
    }
}
