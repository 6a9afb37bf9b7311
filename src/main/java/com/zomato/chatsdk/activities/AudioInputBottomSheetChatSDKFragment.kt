/*
 * A dialog whose content is a horizontal progress bar, built in the lambda passed to
 * CodeDialogFragment, which treats its receiver as this sheet. The lambda also observes
 * maxDurationLD and fetches the "chat/audio_input" config. The config's maxDuration is posted into
 * that live data only when both the config and the value are non-null.
 */
package com.zomato.chatsdk.activities

import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeDialogFragment

class AudioInputBottomSheetChatSDKFragment : CodeDialogFragment({ context ->
    val sheet = this as AudioInputBottomSheetChatSDKFragment
    sheet.progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    sheet.maxDurationLD.observe(this, ObserverDispatcher(sheet, 19))
    PageApi.fetch("chat/audio_input", Config::class.java) { it?.maxDuration?.let { max -> sheet.maxDurationLD.value = max } }
    sheet.progressBar!!
}) {
    class Config(val maxDuration: Int?)

    var progressBar: ProgressBar? = null
    val maxDurationLD = MutableLiveData<Int?>()
}
