package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.instructions.v2.interfaces.InstructionsLiveDataProvider
import java.lang.ref.WeakReference

/** Shows an instruction; a voice note is kept under [maxAudioTime] seconds and uploaded to [uploadUrl]. */
class InstructionsSnippetView(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs) {
    var maxAudioTime: Int? = null
    var uploadUrl: String? = null

    fun setLiveDataProvider(provider: InstructionsLiveDataProvider, owner: LifecycleOwner) {
        provider.observeMaxAudioTimeLD(WeakReference(owner)) { maxAudioTime = it }
        provider.observeUploadUrlLD(WeakReference(owner)) { uploadUrl = it }
    }
}
