/*
 * Opens the location search screen from the cart and writes the picked location into the shared
 * view model's locationLD as a CartLocationData holding its display title. The launcher is
 * registered while BaseCartFragment is still being constructed, before it is created, as
 * registerForActivityResult requires.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.data.MapConfig
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.data.text.TextData

internal class CartLocationRow(private val fragment: BaseCartFragment) : View.OnClickListener, ActivityResultCallback<ActivityResult> {
    private val search = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), this)

    override fun onClick(view: View) = search.launch(
        Intent(view.context, LocationSearchActivity::class.java).putExtra(LocationSearchActivity.EXTRA_STARTER_CONFIG, LocationSearchActivityStarterConfig().apply { mapConfig = MapConfig() })
    )

    override fun onActivityResult(result: ActivityResult) {
        // Returns without change when the result has no data or the extra is not a ZomatoLocation.
        val location = result.data?.getSerializableExtra(LocationSearchActivity.EXTRA_LOCATION) as? ZomatoLocation ?: return
        fragment.getCartViewModel()?.locationLD?.value = CartLocationData(TextData(location.displayTitle))
    }
}
