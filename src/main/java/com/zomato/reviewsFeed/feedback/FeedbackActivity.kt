/*
 * Builds the intent that opens a FragmentHostActivity naming FeedbackFragment under
 * EXTRA_FRAGMENT, with the FeedbackInitModel packed into an argument Bundle under EXTRA_MODEL.
 */
package com.zomato.reviewsFeed.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.routers.FragmentHostActivity
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel

class FeedbackActivity : FragmentHostActivity() {
    companion object {
        const val EXTRA_MODEL = "init_model"

        fun newIntent(context: Context, model: FeedbackInitModel) = Intent(context, FeedbackActivity::class.java)
            .putExtra(EXTRA_FRAGMENT, FeedbackFragment::class.java.name).putExtra(EXTRA_ARGS, Bundle().apply { putSerializable(EXTRA_MODEL, model) })
    }
}
