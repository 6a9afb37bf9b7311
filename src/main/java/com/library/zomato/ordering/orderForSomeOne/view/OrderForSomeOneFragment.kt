package com.library.zomato.ordering.orderForSomeOne.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Ordering for someone else: each contact the user adds joins the list. */
class OrderForSomeOneFragment : Fragment() {
    class ContactItem(val name: String) : UniversalRvData

    val addedContactLiveData = MutableLiveData<UniversalRvData?>()
    var adapter: BaseRvAdapter? = BaseRvAdapter { parent, item -> BaseRvAdapter.textHolder(parent, (item as ContactItem).name) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val name = EditText(context)
        val add = button(context, getString(R.string.add_contact)) { name.text.toString().takeIf { it.isNotBlank() }?.let { addedContactLiveData.value = ContactItem(it) } }
        return column(context, name, add, RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = addedContactLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 15))
}
