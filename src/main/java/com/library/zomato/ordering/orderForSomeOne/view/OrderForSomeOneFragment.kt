/*
 * Lets the user add contact names to a list and run server-defined button actions. onViewCreated
 * builds two action buttons, a name field, an add button and a list, then wires ViewModel LiveData
 * to them. It fetches the two button definitions: the first is handled with this fragment, the
 * second with a ClickActionHandler for the activity. While loading, the save button is disabled.
 * Success finishes the activity; failure shows a toast.
 */
package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ClickActionHandler
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class OrderForSomeOneFragment : Fragment() {
    class ContactItem(val name: String) : UniversalRvData

    /**
     * Holds the most recently added contact. The add button sets it, and a SwitchingObserver built
     * with this fragment receives it.
     */
    val addedContactLiveData = MutableLiveData<UniversalRvData?>()
    /**
     * The lambda supplies the text shown for a ContactItem, which is its name.
     */
    var adapter: BaseRvAdapter? = BaseRvAdapter().text(ContactItem::class.java) { it.name }
    var viewModel: OrderForSomeOneViewModel? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate so it exists before onViewCreated observes it. Scoping it to this
        // fragment keeps it across rotation.
        viewModel = ViewModelProvider(this).get(OrderForSomeOneViewModel::class.java)
    }

    /**
     * An empty vertical LinearLayout; onViewCreated fills it and casts the view back to
     * LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val save = ZButton(view.context)
        val other = ZButton(view.context)
        val name = EditText(view.context)
        // Blank names are ignored: "   " sets nothing, while "Home" posts a new ContactItem.
        val add = button(view.context, getString(R.string.add_contact)) { name.text.toString().takeIf { it.isNotBlank() }?.let { addedContactLiveData.value = ContactItem(it) } }
        val list = RecyclerView(view.context).also { it.layoutManager = LinearLayoutManager(view.context); it.adapter = adapter }
        (view as LinearLayout).apply { addView(save); addView(other); addView(name); addView(add); addView(list) }
        addedContactLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 15))
        // Save stays disabled while the ViewModel reports a request in flight.
        viewModel?.loading?.observe(viewLifecycleOwner) { save.isEnabled = !it }
        viewModel?.contactId?.observe(viewLifecycleOwner, LiveDataDispatcher(this, 20))
        viewModel?.succeeded?.observe(viewLifecycleOwner) {
            // true finishes the host activity; false shows a short toast and keeps the screen
            // open.
            if (it) requireActivity().finish() else Toast.makeText(context, R.string.order_for_someone_failed, Toast.LENGTH_SHORT).show()
        }
        PageApi.fetch("order_for_someone", Array<ButtonData>::class.java) { buttons ->
            if (buttons == null || this.view == null) return@fetch
            // getOrNull tolerates short responses: with only one definition, the second button
            // keeps no text and no listener.
            buttons.getOrNull(0)?.let { save.text = it.text; save.setOnClickListener(TypeFaqCardClickListener(7, this, it)) }
            buttons.getOrNull(1)?.let { other.text = it.text; other.setOnClickListener(TypeFaqCardClickListener(8, ClickActionHandler(requireActivity()), it)) }
        }
    }
}
