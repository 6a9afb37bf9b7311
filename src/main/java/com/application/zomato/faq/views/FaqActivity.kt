package com.application.zomato.faq.views

import android.os.Bundle
import androidx.camera.core.DispatchTask
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.button.ButtonData

class FaqActivity : FragmentActivity(), GenericFaqToolbar.ButtonListener, GenericFaqToolbar.RetryClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GenericFaqToolbar(this).also {
            it.buttonListener = this
            it.retryClickListener = this
            it.buttonBar = GenericFaqToolbar.ButtonBar(ButtonData(getString(R.string.faq_close)))
            intent.getStringExtra(STEPS)?.let { steps -> it.post(DispatchTask(3, it, ZTimelineProgressStepperData(steps.split(","), intent.getStringExtra(STEP)?.toIntOrNull() ?: 0))) }
        })
    }

    override fun onTextButtonItemClicked() = finish()

    override fun onRetryClicked() = recreate()

    companion object {
        const val STEPS = "steps"
        const val STEP = "step"
    }
}
