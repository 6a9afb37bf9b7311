package com.application.zomato.zomatoPayV3.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.column

/** The pay-at-restaurant cart: its header, and the API's note to a signed-out user. */
class ZomatoPayV3CartFragment : Fragment() {
    class Page(val title: String?, val loggedOutText: TextData?)

    class Binding(val root: LinearLayout, val headerTitle: TextView, val loggedOutContainer: LinearLayout, val loggedOutTextView: TextView)

    lateinit var binding: Binding
    val loggedOutLiveData = MutableLiveData<ZTextData?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val text = TextView(context)
        val header = TextView(context)
        val loggedOut = column(context, text)
        binding = Binding(column(context, header, loggedOut), header, loggedOut, text)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loggedOutLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 8))
        PageLoader.load("zpay/cart", Page::class.java) { page ->
            binding.headerTitle.text = page?.title
            loggedOutLiveData.value = page?.loggedOutText?.let { ZTextData.create(23, it) }
        }
    }
}
