package com.library.zomato.ordering.newpromos.view

import android.content.DialogInterface
import android.os.Bundle
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class PromoActivity : FragmentActivity() {
    class ApplyResult(val actionType: String?, val alert: AlertData?)

    val actionLD = MutableLiveData<ActionItemData?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this)
        actionLD.observe(this, CartPageObserver(this, 14))
        setContentView(column(this, code, button(this, getString(R.string.language_apply)) {
            PageApi.fetch("promos/apply/" + code.text, ApplyResult::class.java) { it?.let { actionLD.value = ActionItemData(it.actionType, it.alert) } }
        }))
    }
}

class PromoAlertListener(private val activity: PromoActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) = activity.finish()
}
