package com.zomato.crystal.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.core.m0
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** The tracking page's top: the delivery background, the map with its directions button and the ETA below, faded in once shown. */
class CrystalTopFragmentV2 : Fragment() {
    /** The map's area; its directions button takes clicks once it has faded in. */
    class MapView(context: Context) : FrameLayout(context) {
        val directionsButton: View? = button(context, context.getString(R.string.crystal_directions)).apply {
            visibility = View.INVISIBLE
            isClickable = false
        }.also { addView(it) }
    }

    var mapView: MapView? = null
        private set
    var bottomContainer: View? = null
        private set
    val animationDuration = 300L
    /** The ETA, scaled in when the order's page comes in again; not when the screen is only restored. */
    val animatedView: View? get() = bottomContainer
    var skipScaleAnimation = false
    val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        mapView = MapView(context)
        bottomContainer = TextView(context).apply {
            text = arguments?.getString(ETA)
            visibility = View.INVISIBLE
        }
        return column(context, DeliveryBgView(context), mapView!!, bottomContainer!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m0(this, 12))
        skipScaleAnimation = savedInstanceState != null
        val model = ViewModelProvider(requireActivity()).get(CrystalViewModel::class.java)
        model.headerData.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 27))
        model.load(arguments?.getString("order_id"))
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val ETA = "eta"
    }
}
