package com.application.zomato.bookmarks.views.actionsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData

/** The actions of a bookmark collection (its link's "id"), under the collection's title from the API. */
class BottomSheetBookmarkCollectionAction : DialogFragment() {
    class Page(val title: TextData?)

    val titleLiveData = MutableLiveData<ZTextData?>()
    lateinit var titleTextView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).also { titleTextView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 1))
        PageLoader.load("bookmarks/collection/" + arguments?.getString("id"), Page::class.java) { titleLiveData.value = ZTextData.create(24, it?.title) }
    }
}
