package com.application.zomato.language.sideProfile.genericForm

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.commons.network.PageLoader
import com.zomato.ui.atomiclib.atom.ZTextView

/** A form from the app's API (the link's "url"): its title; it loads again when the app's bus says the form changed. */
class GenericFormActivity : FragmentActivity() {
    class Form(val title: String?)

    class FormViewModel : ViewModel() {
        var url: String? = null
        val formLD = MutableLiveData<Form?>()
        val eventLD = MutableLiveData<BusEvent?>()
        private val listener: (BusEvent) -> Unit = { eventLD.value = it }

        init {
            AppEventBus.subscribe(FORM_CHANGED, listener)
        }

        fun onEventReceived() = PageLoader.load(url.orEmpty(), Form::class.java) { formLD.value = it.data }

        override fun onCleared() = AppEventBus.unsubscribe(FORM_CHANGED, listener)
    }

    fun getViewModel() = ViewModelProvider(this).get(FormViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = ZTextView(this)
        setContentView(title)
        getViewModel().apply { url = intent.getStringExtra("url"); formLD.observe(this@GenericFormActivity) { title.text = it?.title } }.onEventReceived()
        getViewModel().eventLD.observe(this, CartPageObserver(this, 2))
    }

    companion object {
        const val FORM_CHANGED = "generic_form_changed"
    }
}
