package com.zomato.library.locations.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding
import java.lang.ref.WeakReference

/** A search field for a location: its search button hands the typed text to the screen holding it. */
class LocationSearchFragment : Fragment() {
    var listenerReference: WeakReference<LocationSearchListener>? = null
    lateinit var binding: FragmentLocationSearchBinding
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listenerReference = (context as? LocationSearchListener)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationSearchBinding.inflate(inflater, container)
        binding.search.setOnClickListener(ClickActionListener(this, 25))
        return binding.root
    }
}
