/*
 * Extends the generic form with save, submit and photo controls, appended below the base views
 * after the base onCreate has built them. Save submits the current answers as partial. The photo
 * button reveals a media picker button that starts hidden, and a returned list of paths is counted
 * into a label.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button

class GenericFormActivityV2 : GenericFormActivity() {
    private val mediaOptions by lazy { button(this, getString(R.string.form_pick_media), ViewClickDispatcher(this, 1)) }
    private val picked by lazy { ZTextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Save goes through ClickDispatcher with a lambda and kind 23; submit passes this activity
        // with kind 0.
        content.addView(button(this, getString(R.string.form_save), ClickDispatcher({ submitForm(true) }, 23)))
        content.addView(button(this, getString(R.string.form_submit), ClickDispatcher(this, 0)))
        listOf(button(this, getString(R.string.form_add_photo)) { setMediaOptionsVisible(true) }, mediaOptions, picked).forEach(content::addView)
        setMediaOptionsVisible(false)
    }

    /**
     * Takes each field's current text, keyed by field id.
     */
    fun submitForm(partial: Boolean) = getViewModel().submit(fields.mapValues { it.value.text.toString() }, partial)

    fun setMediaOptionsVisible(visible: Boolean) {
        mediaOptions.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three paths show the plural form for 3; a result without paths leaves the label
        // unchanged.
        data?.getStringArrayListExtra(CameraActivity.EXTRA_PATHS)?.let { picked.text = resources.getQuantityString(R.plurals.form_picked, it.size, it.size) }
    }
}
