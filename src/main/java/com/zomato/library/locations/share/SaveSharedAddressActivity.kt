package com.zomato.library.locations.share

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button

class SaveSharedAddressActivity : FragmentActivity() {
    class SaveSharedAddressViewModel : ViewModel() {
        val state = MutableLiveData<SaveSharedAddressState>()

        fun onCloseButtonClicked() {
            state.value = SaveSharedAddressState.Finished
        }
    }

    fun getViewModel() = ViewModelProvider(this).get(SaveSharedAddressViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.faq_close), ClickActionListener(this, 26)))
        getViewModel().state.observe(this) { if (it == SaveSharedAddressState.Finished) finish() }
    }
}
