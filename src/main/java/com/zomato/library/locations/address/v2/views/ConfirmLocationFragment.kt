/*
 * Shows the confirm-location screen, backed by a ConfirmLocationRepo created from the serialized
 * InitModel argument. Once the view exists, repo LiveData drive the address text, an error state
 * whose click posts work to the repo handler, the list of unmatched query words and, on
 * confirmation, a hand-off to the hosting LocationSearchActivity. One tag chip per repo tag shares
 * the repo's selection. The QUERY argument starts a prediction on first creation only, and
 * onResume sets the current-location button's listener again according to the permission.
 */
package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.camera2.internal.n
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.address.v2.rv.LocationTagItemVH
import com.zomato.library.locations.address.v2.viewmodels.FragmentSwitchingObserver
import com.zomato.library.locations.search.ui.LocationSearchActivity
import java.io.Serializable

class ConfirmLocationFragment : Fragment() {
    /**
     * Serializable so it can be stored in the fragment arguments and read back in onCreate.
     */
    data class InitModel(
        val starterConfig: LocationSearchActivityStarterConfig,
        val isAddressFlow: Boolean = false,
        val locationType: String? = null,
        val entityType: String? = null,
        val isAddressBookFlow: Boolean = false,
        val confirmUserDismissOnAddAddress: Boolean = false
    ) : Serializable

    lateinit var repo: ConfirmLocationRepo
        private set
    val viewmodel get() = repo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the INIT_MODEL entry are missing; the repo lives as long as
        // this fragment instance, not as long as its view.
        repo = ConfirmLocationRepo(requireArguments().getSerializable(INIT_MODEL) as InitModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_confirm_location, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val address = view.findViewById<TextView>(R.id.address)
        val failedInputs = view.findViewById<TextView>(R.id.failed_inputs)
        repo.userAddress.observe(viewLifecycleOwner, FragmentSwitchingObserver({ address.text = (it as UserAddress?)?.address }, 0))
        repo.addressUpdate.observe(viewLifecycleOwner, FragmentSwitchingObserver({
            address.setText(R.string.location_predict_error)
            address.setOnClickListener { repo.handler.post(n(repo, 17)) }
        }, 1))
        repo.failedInputs.observe(viewLifecycleOwner, FragmentSwitchingObserver({ inputs ->
            failedInputs.text = (inputs as List<*>).takeIf { it.isNotEmpty() }?.let { getString(R.string.location_failed_inputs, it.joinToString(" ")) }
        }, 2))
        repo.savedSearchDone.observe(viewLifecycleOwner, FragmentSwitchingObserver({
            (activity as? LocationSearchActivity)?.onLocationConfirmed(it as ZomatoLocation)
        }, 3))
        val tags = view.findViewById<LinearLayout>(R.id.tags)
        for (tag in repo.addressTags) {
            val chip = LocationTagItemVH(requireContext(), null, 0, repo, viewLifecycleOwner)
            // All chips share repo.selectedTag and repo.tagsEnabled, so picking one tag deselects
            // the others, and all stay disabled until an address is parsed.
            chip.setData(AddressTagWithSelection(tag, repo.selectedTag, repo.tagsEnabled))
            tags.addView(chip)
        }
        // Skipped on recreation, so a restored screen does not send the initial query again.
        if (savedInstanceState == null) requireArguments().getString(QUERY)?.let { repo.predictAddress(it) }
    }

    override fun onResume() {
        super.onResume()
        // Chosen on every resume because the permission can be granted or revoked while the
        // fragment is paused.
        requireView().findViewById<View>(R.id.use_current_location).setOnClickListener(
            if (LocationUtils.hasLocationPermission()) ClickActionListener(this, 24) else ClickActionListener(requireActivity(), 19))
    }

    companion object {
        const val INIT_MODEL = "init_model"
        const val QUERY = "query"
    }
}
