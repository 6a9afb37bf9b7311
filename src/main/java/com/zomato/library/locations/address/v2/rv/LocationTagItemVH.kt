/*
 * Shows one address tag as a toggle button and keeps its selected and enabled look in step with
 * LiveData held by the bound AddressTagWithSelection. Taps go two ways: to the
 * LocationTagsInteraction passed in, and to the wrapper's onTagSelected. The two observers are
 * built once in init and attached in setData, which subscribes only when a LifecycleOwner was
 * supplied. Without an owner the button shows titles but never follows selection or enabled state.
 * The interaction and owner are public vars, so they must be set before the tap or bind that uses
 * them.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.LocationTagsInteraction
import com.zomato.ui.atomiclib.utils.TextTemplateUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class LocationTagItemVH @JvmOverloads constructor(
  ctx: Context,
  attrs: AttributeSet ? = null,
  defStyleAttr: Int = 0,
  var tagsInteraction: LocationTagsInteraction? = null,
  var lifeCycleOwner: LifecycleOwner ? = null
) :
  FrameLayout(ctx, attrs, defStyleAttr), DataBindable < AddressTagWithSelection > {

  private val toggleButton: ZUKToggleButton
  private var addressTagWithSelection: AddressTagWithSelection? = null
  private var selectedTagObserver: Observer<AddressTag?> ? = null
  private var enabledObserver: Observer<Boolean?> ? = null
  companion object {
    const val MAX_TAGS_PLACEHOLDER = 0
  }
  init {
    val view = View.inflate(ctx, R.layout.layout_location_tag_item, this)
    toggleButton = view.findViewById(R.id.toggle_button)
    // Reads addressTagWithSelection at tap time, so a tap acts on whichever data was bound last,
    // and before any bind it does nothing.
    toggleButton.setToggleButtonClickListener {
      addressTagWithSelection?.addressTag?.let { addressTag -> tagsInteraction?.selectTag(addressTag, it) }
      addressTagWithSelection?.onTagSelected(it)
    }
    // Selected only when the observed tag equals this row's tag, so one shared selected value
    // lights only the rows whose tag matches it.
    selectedTagObserver = Observer<AddressTag?> { selectedTag ->
      toggleButton.isSelected = selectedTag == addressTagWithSelection?.addressTag
    }
    // A null value counts as disabled.
    enabledObserver = Observer<Boolean?> { enabled ->
      toggleButton.isEnabled = enabled == true
    }
  }

  override fun setData(data: AddressTagWithSelection?) {
    // Null data is ignored, leaving the previous binding and text in place.
    data?.let {
      addressTagWithSelection = it
      // The same formatted title is set for both states, so the label does not change when
      // toggled.
      toggleButton.setText(data.addressTag?.title?.let { title -> TextTemplateUtils.formatText(title) })
      toggleButton.setSelectedText(addressTagWithSelection?.addressTag?.title?.let { title -> TextTemplateUtils.formatText(title) })
      lifeCycleOwner?.let { lifeCycleOwner ->
        selectedTagObserver?.let { selectedTagObserver ->
          addressTagWithSelection?.selectedAddressTag?.observe(lifeCycleOwner, selectedTagObserver)
          // Without an enabled state to observe, the tag is shown greyed out
          enabledObserver?.let { enabledObserver ->
            addressTagWithSelection?.enabled?.observe(lifeCycleOwner, enabledObserver) ?: run {
              toggleButton.setGradientColor(R.color.sushi_grey_400)
            }
          } ?: run {
            toggleButton.setGradientColor(R.color.sushi_grey_400)
          }
        }
      }
    }
  }
}
