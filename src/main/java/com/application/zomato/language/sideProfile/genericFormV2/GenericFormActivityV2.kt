package com.application.zomato.language.sideProfile.genericFormV2

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A form with a photo: add photo shows the media options; picking media opens the picker, and the picked count shows. */
class GenericFormActivityV2 : FragmentActivity() {
    private val mediaOptions by lazy { button(this, getString(R.string.form_pick_media), ViewClickDispatcher(this, 1)) }
    private val picked by lazy { ZTextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.form_add_photo)) { setMediaOptionsVisible(true) }, mediaOptions, picked))
        setMediaOptionsVisible(false)
    }

    fun setMediaOptionsVisible(visible: Boolean) {
        mediaOptions.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.getStringArrayListExtra(CameraActivity.EXTRA_PATHS)?.let { picked.text = resources.getQuantityString(R.plurals.form_picked, it.size, it.size) }
    }
}
