/*
 * Builds its view in code: a column holding a save button and an overlay. It then fetches the
 * cover photo names and inserts one button per photo. overlayLiveData gets one overlay type before
 * the request and another chosen by whether the result is null. saveEnabledLiveData starts false
 * and becomes true when any photo button is tapped.
 */
package com.application.zomato.user.cover.view

import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import android.widget.Button
import android.widget.LinearLayout
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Picking one of the API's cover photos to save. */
class CoverPhotoFragment : CodeFragment({ context ->
    with(this as CoverPhotoFragment) {
        val save = button(context, getString(R.string.save_profile))
        binding = Binding(column(context, save), save)
        saveEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 6))
        binding.overlay = BaseNitroOverlay(context).also { binding.root.addView(it) }
        overlayLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 7))
        overlayLiveData.value = NitroOverlayData().apply { setOverlayType(2) }
        PageApi.fetch("user/cover_photos", Array<String>::class.java) { photos ->
            overlayLiveData.value = NitroOverlayData().apply { setOverlayType(if (photos == null) 1 else 0) }
            // Inserting at index 0 puts each new button first, so the photos end up above the save
            // button in reverse array order; for [a, b] the column reads b, a, save.
            photos?.forEach { binding.root.addView(button(context, it) { saveEnabledLiveData.value = true }, 0) } }
        binding.root
    }
}) {
    class Binding(val root: LinearLayout, val saveButton: Button) {
        lateinit var overlay: BaseNitroOverlay
    }

    val overlayLiveData = MutableLiveData<NitroOverlayData?>()

    // Assigned by the view-building lambda; reading it before that lambda runs throws.
    lateinit var binding: Binding
    val saveEnabledLiveData = MutableLiveData<Boolean?>(false)
}
