package com.application.zomato.user.cover.view

import android.widget.Button
import android.widget.LinearLayout
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Picking one of the API's cover photos: saving is offered once one is picked. */
class CoverPhotoFragment : CodeFragment({ context ->
    with(this as CoverPhotoFragment) {
        val save = button(context, getString(R.string.save_profile))
        binding = Binding(column(context, save), save)
        saveEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 6))
        PageApi.fetch("user/cover_photos", Array<String>::class.java) { photos -> photos?.forEach { binding.root.addView(button(context, it) { saveEnabledLiveData.value = true }, 0) } }
        binding.root
    }
}) {
    class Binding(val root: LinearLayout, val saveButton: Button)

    lateinit var binding: Binding
    val saveEnabledLiveData = MutableLiveData<Boolean?>(false)
}
