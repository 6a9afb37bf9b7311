package com.application.zomato.user.cover.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** Picking a cover photo among the API's: saving is offered once one is picked. */
class CoverPhotoFragment : Fragment() {
    class Page(val photos: List<String>?)

    class Binding(val root: LinearLayout, val saveButton: Button)

    lateinit var binding: Binding
    val saveEnabledLiveData = MutableLiveData<Boolean?>(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val save = button(inflater.context, getString(R.string.cover_photo_save))
        binding = Binding(column(inflater.context, save), save)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        saveEnabledLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 6))
        PageLoader.load("user/cover_photos", Page::class.java) { page ->
            page?.photos?.forEach { binding.root.addView(button(view.context, it) { saveEnabledLiveData.value = true }, 0) }
        }
    }
}
