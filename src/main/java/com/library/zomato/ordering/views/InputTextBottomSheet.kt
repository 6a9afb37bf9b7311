/*
 * Builds one EditText whose hint comes from the "hint" argument and keeps it in inputViewHolder,
 * so other code can reach the field. A task is then posted to the field. inputViewHolder stays
 * null until the builder runs.
 */
package com.library.zomato.ordering.views

import android.widget.EditText
import androidx.camera.video.r
import com.zomato.ui.atomiclib.utils.CodeDialogFragment

/** A sheet asking for a text (its link's "hint"), its field ready to type in once shown. */
class InputTextBottomSheet : CodeDialogFragment({ context ->
    EditText(context).apply { hint = arguments?.getString("hint") }.also {
        (this as InputTextBottomSheet).inputViewHolder = InputViewHolder(it)
        it.post(r(this, 11))
    }
}) {
    class InputViewHolder(val inputView: EditText)

    var inputViewHolder: InputViewHolder? = null
}
