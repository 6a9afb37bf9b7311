/*
 * Lets the user turn order-update notifications on or off and save the choice to preferences, with
 * a list of text rows from the notification_prefs page below. Switch changes go to checkedLD, save
 * messages to messageLD, and fetched rows to rowsLD. Each LiveData is observed on the view
 * lifecycle by a dispatcher built with this fragment. Saving also refetches the rows.
 */
package com.application.zomato.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.TextRowsPage
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.textAdapter

class NotificationPrefsFragment : Fragment() {
    lateinit var button: ZButton
    val checkedLD = MutableLiveData<Boolean>()
    val rowsLD = MutableLiveData<List<UniversalRvData>>()
    val messageLD = MutableLiveData<String?>()
    /**
     * Created together with the fragment, so it outlives its views; onCreateView relies on it
     * being non-null.
     */
    var adapter: UniversalAdapter? = textAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val switch = ZSwitch(context).apply { setOnCheckedChangeListener { _, checked -> checkedLD.value = checked } }
        // A tap on the label is routed to the switch through ViewClickDispatcher.
        val label = ZTextView(context).apply { setText(R.string.notification_order_updates); setOnClickListener(ViewClickDispatcher(switch, 13)) }
        button = ZButton(context).apply {
            setText(R.string.save_profile)
            // Starts disabled, and this file never enables it itself.
            isEnabled = false
            setOnClickListener {
                // Stores the switch's current state under ORDER_UPDATES, not the last checkedLD
                // value.
                BasePreferencesManager.putBoolean(ORDER_UPDATES, switch.isChecked)
                messageLD.value = getString(R.string.notification_saved)
                loadRows()
            }
        }
        checkedLD.observe(viewLifecycleOwner, CartPageObserver(this, 4))
        rowsLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 2))
        messageLD.observe(viewLifecycleOwner, SwitchingObserver(this, 2))
        loadRows()
        return column(context, label, switch, button, listView(context, adapter!!))
    }

    /**
     * A null page or null items leave rowsLD unchanged, so the last rows stay on screen.
     */
    private fun loadRows() = PageApi.fetch("notification_prefs", TextRowsPage::class.java) { it?.items?.let { items -> rowsLD.value = items } }


    companion object {
        const val ORDER_UPDATES = "notifications_order_updates"
    }
}
