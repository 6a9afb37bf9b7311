/*
 * An EditText that stores the maximum audio time and upload URL pushed by an
 * InstructionsLiveDataProvider.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsLiveDataProvider
import java.lang.ref.WeakReference

class InstructionsSnippetView(context: Context, attrs: AttributeSet? = null) : EditText(context, attrs) {
    var maxAudioTime: Int? = null
    var uploadUrl: String? = null

    /**
     * Each call registers fresh observers through the provider; both fields stay null until a
     * value is delivered.
     */
    fun setLiveDataProvider(provider: InstructionsLiveDataProvider, owner: LifecycleOwner) {
        provider.observeMaxAudioTimeLD(WeakReference(owner)) { maxAudioTime = it }
        provider.observeUploadUrlLD(WeakReference(owner)) { uploadUrl = it }
    }
}
