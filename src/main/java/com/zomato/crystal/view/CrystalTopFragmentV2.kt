/*
 * Builds the top area of the order tracking page in code as a column of a delivery background, a
 * map container, an ETA label, a top-section line and a rider line. The views are created in
 * onCreateView and wired up in onViewCreated, which observes the activity-scoped
 * CrystalFragmentV2VMImpl. Other fragments of the same activity that read that view model
 * therefore see the same state. Section triples and rider pairs are joined with a middle dot. Map
 * visibility follows the isMapEnabled setter, and onDestroy drops any work still posted on
 * handler.
 */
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
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgView
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class CrystalTopFragmentV2 : Fragment() {
    /**
     * Frame that holds the map fragment and a directions button. The button starts invisible and
     * unclickable, so it takes layout space but ignores taps until something reveals it.
     */
    class MapView(context: Context) : FrameLayout(context) {
        val directionsButton: View? = button(context, context.getString(R.string.crystal_directions)).apply {
            visibility = View.INVISIBLE
            isClickable = false
        }.also { addView(it) }
        var mapFragment: CrystalMapFragment? = null
        /**
         * Setting false hides the whole frame with GONE, so it takes no space in the column.
         * Setting true makes it VISIBLE again. The flag and the visibility stay in step only
         * through this setter.
         */
        var isMapEnabled = true
            set(value) {
                field = value
                visibility = if (value) View.VISIBLE else View.GONE
            }
    }

    /**
     * Read-only alias of mapView, null before onCreateView has run.
     */
    val crystalMapView get() = mapView

    var mapView: MapView? = null
        private set
    var bottomContainer: View? = null
        private set
    var topContainer: View? = null
    val animationDuration = 300L
    /**
     * Returns the ETA label, so any animation that targets animatedView moves that label.
     */
    val animatedView: View? get() = bottomContainer
    /**
     * Set in onViewCreated: true when the view is restored from a saved bundle, false on a fresh
     * view.
     */
    var skipScaleAnimation = false
    val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The id must be set here because the child fragment transaction in onViewCreated places
        // the map fragment into the view with R.id.crystal_top_map.
        mapView = MapView(context).apply { id = R.id.crystal_top_map }
        bottomContainer = TextView(context).apply {
            // Starts from the ETA argument, which is null when no arguments were passed. Values
            // from etaLD overwrite it later.
            text = arguments?.getString(ETA)
            visibility = View.INVISIBLE
        }
        topSectionView = TextView(context)
        riderView = TextView(context)
        // All four fields were assigned just above, so the !! calls hold. The resulting column is
        // also kept as topContainer.
        return column(context, DeliveryBgView(context), mapView!!, bottomContainer!!, topSectionView!!, riderView!!).also { topContainer = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m0(this, 12))
        skipScaleAnimation = savedInstanceState != null
        // Scoped to the activity, so this fragment gets the same instance and LiveData values as
        // other fragments of that activity.
        val viewModel = ViewModelProvider(requireActivity()).get(CrystalFragmentV2VMImpl::class.java)
        // Writes each ETA string straight into the label. The cast holds because onCreateView made
        // bottomContainer a TextView.
        viewModel.etaLD.observe(viewLifecycleOwner) { (bottomContainer as TextView).text = it }
        viewModel.etaLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 27))
        viewModel.showTopLD.observe(viewLifecycleOwner, CartPageObserver(this, 20))
        viewModel.mapEnabledLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 20))
        viewModel.trackingMessageLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 21))
        // commitNow runs the transaction synchronously, so the map fragment is attached before
        // onViewCreated returns. The container with R.id.crystal_top_map must already be in the
        // view tree.
        mapView?.mapFragment = CrystalMapFragment().also { childFragmentManager.beginTransaction().replace(R.id.crystal_top_map, it).commitNow() }
        viewModel.topSectionLD.observe(viewLifecycleOwner, DispatchingObserver(this, 19))
        viewModel.riderLD.observe(viewLifecycleOwner, LiveDataDispatcher(this, 23))
    }

    var topSectionView: TextView? = null
    var riderView: TextView? = null

    fun updateTopSection(section: Triple<*, *, *>) {
        // Nulls are dropped before joining, so Triple("Arriving", null, "5 min") shows "Arriving ·
        // 5 min". A triple of all nulls gives empty text.
        topSectionView?.text = section.toList().filterNotNull().joinToString(" · ")
    }

    fun updateTopData(rider: Pair<*, *>?) {
        riderView?.text = rider?.toList()?.filterNotNull()?.joinToString(" · ")
        // A null pair hides the rider line. A pair of two nulls still shows it, with empty text.
        riderView?.visibility = if (rider == null) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending callback on handler so none of them runs against a destroyed
        // fragment.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Argument key that onCreateView reads for the initial ETA text.
         */
        const val ETA = "eta"
    }
}
