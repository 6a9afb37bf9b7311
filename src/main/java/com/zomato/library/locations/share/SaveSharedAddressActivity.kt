/*
 * Screen for saving a shared address under a name typed by the user. The name field reports each
 * edit to the view model, which turns the name length into the save-button label. Save sends the
 * URL-encoded name and maps the result into a SaveSharedAddressState, and Close sets Finished
 * directly. Both LiveData fields are observed by dispatchers built from this activity, and every
 * getViewModel call returns the same activity-scoped instance.
 */
package com.zomato.library.locations.share

import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.faq.views.ClickActionListener
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class SaveSharedAddressActivity : FragmentActivity() {
    class SaveSharedAddressViewModel : ViewModel() {
        val state = MutableLiveData<SaveSharedAddressState>()
        val saveButtonText = MutableLiveData<String?>()

        fun onCloseButtonClicked() {
            state.value = SaveSharedAddressState.Finished
        }

        fun onNameTyped(name: String) {
            // The label is filled with the character count, so "Home" gives 4 and an emptied field
            // gives 0.
            saveButtonText.value = ResourceUtils.getFormattedString(R.string.save_address_count, name.length)
        }

        /**
         * Uri.encode keeps spaces and '&' from breaking the query, so "My Home" is sent as
         * My%20Home; any non-null response counts as success.
         */
        fun save(name: String) = PageApi.fetch("user_address/save_shared?name=" + Uri.encode(name), Any::class.java) {
            state.value = if (it != null) SaveSharedAddressState.Finished else SaveSharedAddressState.Failure(ResourceUtils.getString(R.string.save_address_failed))
        }
    }

    class Binding(val saveButton: ZButton)

    var binding: Binding? = null

    /**
     * ViewModelProvider hands back one instance per activity, so calls from the listeners share
     * state and it survives a configuration change.
     */
    fun getViewModel() = ViewModelProvider(this).get(SaveSharedAddressViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val name = EditText(this).apply { doAfterTextChanged { getViewModel().onNameTyped(it.toString()) } }
        // binding is assigned before the next line reads binding!!.saveButton.
        binding = Binding(button(this, getString(R.string.address_save)) { getViewModel().save(name.text.toString()) })
        setContentView(column(this, name, binding!!.saveButton, button(this, getString(R.string.faq_close), ClickActionListener(this, 26))))
        getViewModel().state.observe(this, DispatchingObserver(this, 23))
        getViewModel().saveButtonText.observe(this, LiveDataDispatcher(this, 27))
    }
}
