/*
 * Hosts the NPS review page and asks before leaving: back shows QuitDialog, and that dialog's
 * dismissal callback closes it and finishes the activity.
 */
package com.application.zomato.npsreview.view

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

class NpsReviewActivity : FragmentActivity(), QuitDialog.Listener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, so a recreated activity keeps its restored fragment instead
        // of adding a second one.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, NpsReviewPageItemsFragment()).commitNow()
    }

    override fun onBackPressed() = QuitDialog().show(supportFragmentManager, "QuitDialog")

    override fun onDialogDismissed(dialog: QuitDialog) {
        dialog.dismiss()
        finish()
    }
}
