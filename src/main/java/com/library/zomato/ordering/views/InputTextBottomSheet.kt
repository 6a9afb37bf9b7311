package com.library.zomato.ordering.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.video.r
import androidx.fragment.app.DialogFragment

/** A sheet asking for a text (its hint from the link's "hint"), its field ready to type in once shown. */
class InputTextBottomSheet : DialogFragment() {
    class InputViewHolder(val inputView: EditText)

    var inputViewHolder: InputViewHolder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EditText(inflater.context).apply { hint = arguments?.getString("hint") }.also { inputViewHolder = InputViewHolder(it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(r(this, 11))
    }
}
