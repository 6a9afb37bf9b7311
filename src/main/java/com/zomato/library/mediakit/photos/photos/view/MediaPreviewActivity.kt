/*
 * Counts picks and labels the action button with the running count. Each tap of the pick button
 * raises selected and posts a formatted upload label to buttonText. The observer registered in
 * onCreate receives that label.
 */
package com.zomato.library.mediakit.photos.photos.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class MediaPreviewActivity : FragmentActivity() {
    /**
     * A plain class rather than an androidx ViewModel, so its count starts again at zero whenever
     * the activity is recreated.
     */
    class PreviewViewModel {
        var selected = 0
        val buttonText = MutableLiveData<String>()
    }

    class Binding(val actionButton: ZButton)

    lateinit var binding: Binding
    val viewModel = PreviewViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(ZButton(this))
        viewModel.buttonText.observe(this, SwitchingObserver(this, 24))
        // Pre-increment, so the first tap formats the label with 1.
        setContentView(column(this, button(this, getString(R.string.media_pick)) { viewModel.buttonText.value = getString(R.string.media_upload, ++viewModel.selected) }, binding.actionButton))
    }
}
