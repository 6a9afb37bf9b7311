package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.column

class NotificationPrefsFragment : Fragment() {
    lateinit var button: ZButton
    val checkedLD = MutableLiveData<Boolean>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val switch = ZSwitch(context).apply { setOnCheckedChangeListener { _, checked -> checkedLD.value = checked } }
        val label = ZTextView(context).apply { setText(R.string.notification_order_updates); setOnClickListener(ViewClickDispatcher(switch, 13)) }
        button = ZButton(context).apply {
            setText(R.string.save_profile)
            isEnabled = false
            setOnClickListener { BasePreferencesManager.putBoolean(ORDER_UPDATES, switch.isChecked) }
        }
        checkedLD.observe(viewLifecycleOwner, CartPageObserver(this, 4))
        return column(context, label, switch, button)
    }

    companion object {
        const val ORDER_UPDATES = "notifications_order_updates"
    }
}
