/*
 * Builds RecyclerView rows for the location search list by mapping each integer view type to a
 * view and the view model that binds it, both wrapped in a ViewModelViewHolder. User actions on
 * those views are forwarded as callbacks to the LocationItemInteraction passed in, and some go to
 * the optional HeaderInteraction. compactMode is handed to the compact header, the location rows
 * and the version-two top snippets. Two grey colours are resolved once at construction, and
 * unknown view types fall back to an empty view with no view model.
 */
package com.zomato.library.locations.search.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.data.PinnedLocationView
import com.zomato.library.locations.search.recyclerview.viewmodel.AddressHeaderViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.CompactLocationViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.ErrorItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.HintViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.ImageItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.NoPreferredLocationsViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.PinnedLocationItemVM
import com.zomato.library.locations.search.recyclerview.viewmodel.SeeMoreViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetV2ViewModel
import com.zomato.library.locations.search.recyclerview.viewmodel.TopSnippetViewModel
import com.zomato.library.locations.search.recyclerview.views.CompactLocationView
import com.zomato.library.locations.search.recyclerview.views.ErrorItemView
import com.zomato.library.locations.search.recyclerview.views.ImageLocationView
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.library.locations.search.recyclerview.views.LocationSearchAddressView
import com.zomato.library.locations.search.recyclerview.views.SearchHintView
import com.zomato.ui.android.overlay.OverlayViewHolder
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.ViewModelViewHolder
import com.zomato.ui.atomiclib.utils.rv.mvvm.RecyclerViewAdapter
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ZImageTextSnippetType33
import com.zomato.ui.lib.organisms.snippets.interactions.BaseSnippetInteraction
import com.zomato.ui.lib.snippets.separatornew.NitroZSeparator

class LocationItemAdapter(
    interaction: LocationItemInteraction,
    headerInteraction: HeaderInteraction? = null,
    compactMode: Boolean,
) : RecyclerViewAdapter<RecyclerItem>() {
    /**
     * Passed to CompactLocationView, LocationItemView and TopSnippetV2ViewModel when those rows
     * are created.
     */
    val compactMode: Boolean
    /**
     * May be null; the compact header's dismiss callback uses a safe call, so dismissing does
     * nothing when this is absent.
     */
    val headerInteraction: HeaderInteraction?
    val grey400Color: Int
    /**
     * Resolved from resources in init alongside grey400Color, once per adapter instead of once per
     * bind.
     */
    val grey200Color: Int
    val interaction: LocationItemInteraction

    /**
     * Callbacks for header rows. Only onHeaderDismissed is invoked directly in this adapter; the
     * other methods are reached through the views that receive this object.
     */
    interface HeaderInteraction {
        fun onViewClicked(view: View)
        fun onIconClicked(iconView: ZIconFontTextView)
        fun onBottomSheetRequested(bSheet: GenericBottomSheetData)
        fun onHeaderDismissed()
    }

    /**
     * Row-level callbacks; because it extends BaseSnippetInteraction, the same object can also be
     * handed to snippet-based views.
     */
    interface LocationItemInteraction : BaseSnippetInteraction {
        fun onPositionClicked(position: Int)
        fun onTextEntered(query: String)
        fun onLocationSelected(item: LocationItemData)
        fun onAddAddressClicked()
        fun onSeeMoreClicked()
        fun onLocationRemoved(item: LocationItemData)
        fun onClearClicked()
        fun onRetryClicked()
        fun onActionClicked(actionItem: ActionItemData?, isPrimaryButtonClick: Boolean)
        fun onLocationFavourited(item: LocationItemData)
        fun onLocationEdited(item: LocationItemData)
        fun onLocationTagChanged(
            item: LocationItemData,
            tag: String,
        )

        fun onLocationInfoClicked(item: LocationItemData?)
        fun getAddressFormSource(): AddressFormSource
        fun onQueryChanged(query: String)
        fun onToggleChanged(
            isViewSearchFocused: Boolean,
            isChecked: Boolean,
        )
    }

    init {
        this.interaction = interaction
        this.headerInteraction = headerInteraction
        this.compactMode = compactMode
        grey400Color = ResourceUtils.getColor(R.color.sushi_grey_400)
        grey200Color = ResourceUtils.getColor(R.color.sushi_grey_200)
    }

    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int,
    ): ViewModelViewHolder<*> {
        // View types are plain integers, so each branch must stay in step with whatever assigns
        // the type to a RecyclerItem, or rows get the wrong view.
        return if (viewType == 3) {
            val view = ErrorItemView(parent.getContext())
            // Clicks on the error row go through ViewClickRouter with this adapter and the id 21,
            // instead of through a lambda.
            view.setOnClickListener(ViewClickRouter(this, 21))
            ViewModelViewHolder(view, ErrorItemVM())
        } else if (viewType == 2) {
            // The address header's add-address button calls onAddAddressClicked, while its view
            // model is the one wired to onClearClicked.
            val locationSearchView = LocationSearchAddressView(parent.getContext(), null, { interaction.onAddAddressClicked() })

            // interactions setup
            val headerViewModel = AddressHeaderViewModel({ interaction.onClearClicked() })
            ViewModelViewHolder(locationSearchView, headerViewModel)
        } else if (viewType == 9) {
            // The compact header receives both compactMode and the dismiss callback, and its view
            // model retries through onRetryClicked.
            val compactLocationView = CompactLocationView(parent.getContext(), null, compactMode, { headerInteraction?.onHeaderDismissed() })
            val compactViewModel = CompactLocationViewModel({ interaction.onRetryClicked() })
            ViewModelViewHolder(compactLocationView, compactViewModel)
        } else if (viewType == 4) {
            // The hint row splits its callbacks the same way as the compact header: the view
            // clears and the view model retries.
            val hintView = SearchHintView(parent.getContext(), null, { interaction.onClearClicked() })
            val hintViewModel = HintViewModel({ interaction.onRetryClicked() })
            ViewModelViewHolder(hintView, hintViewModel)
        } else if (viewType == 0) {
            // Header view
            val headerView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_header_v2, parent, false)
            // The header view is inflated with attachToRoot false because RecyclerView attaches
            // rows itself; LocationHeaderHolder also receives this adapter.
            val headerHolder = LocationHeaderHolder(headerView, this)
            ViewModelViewHolder(headerView, headerHolder)
        } else if (viewType == 1) {
            // Location list item
            val viewModel = LocationItemVM()
            // The view model is created before the view so that the click lambda can capture it
            // and call onItemClicked with the interaction.
            val locationView = LocationItemView(parent.getContext(), null, { viewModel.onItemClicked(interaction) }, headerInteraction, interaction, compactMode)
            ViewModelViewHolder(locationView, viewModel)
        } else if (viewType == 15) {
            val viewModel = PinnedLocationItemVM()
            // The pinned row receives both interactions directly, and its view model is created
            // empty.
            val locationView = PinnedLocationView(parent.getContext(), null, 0, interaction, headerInteraction)
            ViewModelViewHolder(locationView, viewModel)
        } else if (viewType == 5) {
            // Loading view
            OverlayViewHolder(parent.getContext(), 1)
        } else if (viewType == 6) {
            val seeMoreView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_see_more_button_layout, parent, false)
            // See-more clicks skip the view model and go straight to onSeeMoreClicked.
            seeMoreView.setOnClickListener { interaction.onSeeMoreClicked() }
            val viewModel = SeeMoreViewModel(seeMoreView)
            ViewModelViewHolder(seeMoreView, viewModel)
        } else if (viewType == 7) {
            val topSnippetView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item_top_snippet, parent, false)
            val viewModel = TopSnippetViewModel(topSnippetView)
            // The listener is set only after the view model exists, because it delegates the click
            // to that view model.
            topSnippetView.setOnClickListener { viewModel.onClick(interaction) }
            ViewModelViewHolder(topSnippetView, viewModel)
        } else if (viewType == 8) {
            val locationView = ImageLocationView(parent.getContext())
            ViewModelViewHolder(locationView, ImageItemVM())
        } else if (viewType == 10) {
            val attachedView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item_top_snippet_v2, parent, false)
            val attachedVm = TopSnippetV2ViewModel(attachedView, compactMode)
            // Uses the same ordering as the first top snippet, but the click also passes the view
            // itself to the view model.
            attachedView.setOnClickListener { attachedVm.onClick(attachedView, interaction) }
            ViewModelViewHolder(attachedView, attachedVm)
        } else if (viewType == 11) {
            val spaceBase: Int = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            val snippetView = ZImageTextSnippetType33(parent.getContext())
            // The holder is built before the interaction because ImageTextInteraction needs the
            // holder along with this adapter.
            val holder = ViewModelViewHolder(snippetView, ImageTextItemViewModel(snippetView))
            snippetView.setInteraction(ImageTextInteraction(this, holder))
            // Full width and content height.
            snippetView.setLayoutParams(ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT))
            val paddingContainer = snippetView.findViewById<LinearLayout>(R.id.snippet_container)
            // Applies base-spacing padding on the left, right and bottom and none on top, to the
            // inner snippet_container rather than to the snippet view.
            paddingContainer.setPadding(spaceBase, 0, spaceBase, spaceBase)
            holder
        } else if (viewType == 12) {
            val separator = NitroZSeparator(parent.getContext())
            separator.setLayoutParams(ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT))
            separator.setZSeparatorType(0)
            separator.setSeparatorColor(ResourceUtils.getColor(R.color.z_color_separator))
            // Holds a dimension resource id, not a pixel value; setMarginsFromDimens resolves it,
            // and null is passed for the last side.
            val margin: Int = R.dimen.sushi_spacing_base
            AtomicViewUtils.setMarginsFromDimens(separator, margin, margin, margin, null)
            val emptyVm = androidx.compose.ui.geometry.e_2()
            ViewModelViewHolder(separator, emptyVm)
        } else if (viewType == 14) {
            val separatorView = ZSeparator(parent.getContext())
            // Unlike the type 12 separator, this one gets a fixed height from sushi_spacing_extra,
            // and null is passed for two of its margin sides.
            separatorView.setLayoutParams(ViewGroup.MarginLayoutParams(MATCH_PARENT, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)))
            separatorView.setSeparatorColor(ResourceUtils.getColor(R.color.sushi_indigo_050))
            val margin: Int = R.dimen.sushi_spacing_base
            AtomicViewUtils.setMarginsFromDimens(separatorView, margin, null, margin, null)
            val vm = SeparatorHolder(separatorView)
            ViewModelViewHolder(separatorView, vm)
        } else if (viewType == 16) {
            val showMoreView: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_more_addresses, parent, false)
            val titleView = showMoreView.findViewById<ZTextView>(R.id.title)
            // Adds micro spacing between the title text and its compound drawable.
            titleView.setCompoundDrawablePadding(AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, parent.getContext()))
            val vm = MoreAddressesHolder(titleView, showMoreView, this)
            ViewModelViewHolder(showMoreView, vm)
        } else if (viewType == 17) {
            val viewClear: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_no_more_preferred_locations_layout, parent, false)
            val vm = NoPreferredLocationsViewModel(viewClear)
            ViewModelViewHolder(viewClear, vm)
        } else {
            // Any other view type yields a blank View with a null view model, so an unmapped type
            // shows an empty row instead of throwing.
            ViewModelViewHolder(View(parent.getContext()), null)
        }
    }

    companion object {
        /**
         * Equals the header view type handled by the viewType == 0 branch.
         */
        const val DEFAULT_VIEW_TYPE: Int = 0
    }
}
