package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import androidx.fragment.app.DialogFragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import okhttp3.Request

/** A form in a sheet: submit sends the typed text to the API path [URL]; the sheet closes once it is taken. The form's page there may add two buttons side by side. */
class GenericFormBottomSheet : DialogFragment(), ApiCallActionListener {
    private lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        input = EditText(requireContext())
        leftBottomButton = ZButton(requireContext())
        rightBottomButton = ZButton(requireContext())
        horizontalButtonsLinearLayout = LinearLayout(requireContext()).apply {
            visibility = View.GONE
            listOf(leftBottomButton, rightBottomButton).forEach { addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        }
        return column(requireContext(), input, button(requireContext(), getString(R.string.form_submit), ClickActionListener(this, 18)), horizontalButtonsLinearLayout)
    }

    /** The form's page (at [URL]) may offer two buttons side by side. */
    class Page(val bottomButtons: GenericBottomSheetData.HorizontalBottomButtons? = null)

    lateinit var horizontalButtonsLinearLayout: LinearLayout
    lateinit var leftBottomButton: ZButton
    lateinit var rightBottomButton: ZButton
    val bottomButtonsLiveData = MutableLiveData<GenericBottomSheetData.HorizontalBottomButtons?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomButtonsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 18))
        PageApi.fetch(arguments?.getString(URL).orEmpty(), Page::class.java) { page ->
            bottomButtonsLiveData.value = page?.bottomButtons
            mapOf(leftBottomButton to page?.bottomButtons?.leftButtonData, rightBottomButton to page?.bottomButtons?.rightButtonData).forEach { (view, data) ->
                view.text = data?.text
                view.setOnClickListener { ActionItemResolver.resolve(data?.clickAction, requireContext()) }
            }
        }
    }

    /** The sheet's height: it wraps its content. */
    fun layoutData() = ViewGroup.LayoutParams.WRAP_CONTENT

    fun updateLayout(view: View, height: Int) {
        view.layoutParams = view.layoutParams?.apply { this.height = height }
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

    companion object {
        const val URL = "url"
    }
}
