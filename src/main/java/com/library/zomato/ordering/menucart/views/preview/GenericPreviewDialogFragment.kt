/*
 * Opens a text-and-button sheet labelled with the close string; newInstance stores the title under
 * the "title" argument key, even when it is null.
 */
package com.library.zomato.ordering.menucart.views.preview

import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.TextButtonSheet

class GenericPreviewDialogFragment : TextButtonSheet(0, R.string.close_button, 17) {
    companion object {
        fun newInstance(title: String?) = GenericPreviewDialogFragment().apply { arguments = Bundle().apply { putString("title", title) } }
    }
}
