package com.zomato.android.zcommons.genericForm

import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.column

/** A form page from the API (the link's "url"): its fields, and the action the page takes once loaded ("dismiss_page" closes it). */
open class BaseGenericFormActivity : FragmentActivity() {
    class FormViewModel : ViewModel() {
        val responseLiveData = MutableLiveData<GenericFormResponse?>()
        val dismissPageEvent = MutableLiveData<Boolean>()
        val pageLoadActionEvent = MutableLiveData<ActionItemData>()

        fun load(url: String?) = PageApi.fetch(url.orEmpty(), GenericFormResponse::class.java) { responseLiveData.value = it }
    }

    private var viewModel: FormViewModel? = null
    private val fields by lazy { column(this) }

    fun getViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(fields)
        val model = ViewModelProvider(this).get(FormViewModel::class.java).also { viewModel = it }
        model.responseLiveData.observe(this, LiveDataObserverDispatcher(this, 25))
        model.dismissPageEvent.observe(this) { if (it) finish() }
        model.pageLoadActionEvent.observe(this) { ActionItemResolver.resolve(it, this) }
        model.load(intent.getStringExtra("url"))
    }

    fun renderForm(form: GenericFormResponse.Form?) {
        fields.removeAllViews()
        form?.fields?.forEach { fields.addView(EditText(this).apply { hint = it }) }
    }
}

class GenericFormResponse(val pageLoadAction: ActionItemData? = null, val response: Form? = null) {
    class Form(val fields: List<String>?)
}
