package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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

/** A form in a sheet: submit sends the typed text to the API path [URL]; the sheet closes once it is taken. */
class GenericFormBottomSheet : DialogFragment(), ApiCallActionListener {
    private lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        input = EditText(requireContext())
        return column(requireContext(), input, button(requireContext(), getString(R.string.form_submit), ClickActionListener(this, 18)))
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
