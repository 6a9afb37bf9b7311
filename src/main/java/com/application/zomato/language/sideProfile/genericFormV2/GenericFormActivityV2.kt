package com.application.zomato.language.sideProfile.genericFormV2

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.zomato.ui.atomiclib.utils.button

/** The generic form screen that sends its answers: submit sends them, save-for-later sends them as partial. */
class GenericFormActivityV2 : GenericFormActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content.addView(button(this, getString(R.string.form_save), ClickDispatcher({ submitForm(true) }, 23)))
        content.addView(button(this, getString(R.string.form_submit), ClickDispatcher(this, 0)))
    }

    fun submitForm(partial: Boolean) = viewModel.submit(fields.mapValues { it.value.text.toString() }, partial)
}
