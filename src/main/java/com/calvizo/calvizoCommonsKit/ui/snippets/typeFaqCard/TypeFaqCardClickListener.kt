/*
 * Sends a View click to one of many screen-specific handlers, chosen by an integer kind fixed when
 * the listener is built. Each branch casts the untyped target and payload to the pair of types it
 * expects. It then either forwards a click action or data item to an interaction, view model or
 * handler, or does the work itself, such as copying text, moving a map camera or sending
 * analytics. The View passed to onClick is never read, so every branch gets what it needs through
 * target and payload. All three constructor values are read-only, so one instance always takes the
 * same branch.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.tracking.constants.AnalyticsEvent
import com.google.android.gms.maps.CameraUpdateFactory
import com.grofers.blinkitanalytics.AnalyticsManager
import com.grofers.blinkitanalytics.base.init.AnalyticsInitializer
import com.grofers.blinkitanalytics.events.core.AnalyticsEventData
import com.library.zomato.ordering.crystal.viewholder.CrystalViewHolder
import com.library.zomato.ordering.data.CartResHeader
import com.library.zomato.ordering.menucart.rv.MenuCartRightButtonViewHolder
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupTemplateWithImage1ViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartOnTimeOrFreeViewHolder
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.utils.ClickActionHandler
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.android.zcommons.zStories.MirrorView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantCoreFeatureViewHolder
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedType11ViewHolder
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.action.CopyToClipboardData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiScrollViewAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ScratchCardCopyContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetType28View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SingleTagViewHolder
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.reflect.q
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

/**
 * The meaning of target and payload depends on kind. Some branches put the data in target and the
 * receiver in payload, such as 5, 12 and 20, so each branch's casts show which is which. A target
 * or payload of any other runtime type fails its cast with a ClassCastException.
 */
class TypeFaqCardClickListener(val kind:Int,val target:Any?,val payload:Any?) :View.OnClickListener{
    /**
     * The clicked view v is ignored; the branch is chosen only by the kind given at construction.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Kind 0 passes the click on to another button and records an analytics event that
                // carries the payload as the title.
                val button = target as ImageButton
                val title = payload as CharSequence?
                button.callOnClick()
                // The event is stored in the map under event_name, so the data sent with the event
                // also contains its own name, next to the title, which may be null.
                val event = AnalyticsEvent.PrintFAQClicked
                val data = hashMapOf<String, Any?>("event_name" to event, "title" to title)
                // The String cast and the track call both sit inside the try, so any exception
                // from them is passed to the initializer's exception logger, if one is set, and
                // does not escape onClick.
                try {
                    data["event_name"]?.let {
                        AnalyticsManager.track(AnalyticsEventData(it as String, data))
                    }
                } catch (e: Exception) {
                    AnalyticsInitializer.exceptionLogger?.logAndPrintException(e)
                }
            }
            
            // Kind 1 only reads the holder's interaction property and calls nothing on it.
            1 -> {
                // Only reads the interaction; nothing is triggered here.
                (target as CrystalViewHolder).interaction
            }
            
            3 -> {
                // Kind 3 passes the button's click action to the holder's listener. If the
                // listener is null, nothing happens.
                val holder = target as MenuCartRightButtonViewHolder
                val data = payload as ButtonData
                holder.listener?.onRightButtonClicked(data.clickAction)
            }
            
            4 -> {
                // Kind 4 hands the whole customisation group data to the holder's interaction,
                // which is dereferenced without a null check.
                val holder = target as CustomisationGroupTemplateWithImage1ViewHolder
                val data = payload as MenuCustomisationGroupTemplateWithImage1Data
                holder.interaction.onGroupClicked(data)
            }
            
            5 -> {
                // Kind 5 takes the data from target and the view holder from payload, the reverse
                // of most branches.
                val data = target as CartOnTimeOrFreeData
                val viewHolder = payload as CartOnTimeOrFreeViewHolder
                // Details are shown only when the item name is non-empty. A null or "" name makes
                // the click do nothing.
                if (!TextUtils.isEmpty(data.itemName)) {
                    viewHolder.showDetails(data)
                }
            }
            
            6 -> {
                // Kind 6 resolves the bottom button's action. If the header has no bottom button,
                // resolveAction receives null.
                val fragment = target as BaseCartFragment
                val data = payload as CartResHeader
                fragment.resolveAction(data.bottomButton?.clickAction)
            }
            
            7 -> {
                val fragment = target as OrderForSomeOneFragment
                // Kind 7 handles an API call only through a safe cast. If the action data is of
                // another type, or is missing, handleApiCall receives null.
                val data = payload as ButtonData
                fragment.viewModel?.handleApiCall(data.clickAction?.actionData as? ApiCallActionData)
            }
            
            8 -> {
                // Kind 8 allows a null handler, in which case the click is dropped.
                val handler = target as ClickActionHandler?
                val data = payload as ButtonData
                handler?.handle(data.clickAction)
            }
            
            9 -> {
                // Kind 9 copies the text in the copy icon's CopyToClipboardData to the clipboard
                // and confirms with a toast.
                val activity = target as ReferralScratchCardDetailActivity?
                val copyContainer = payload as ScratchCardCopyContainer
                // The text is null when any link in the chain is missing or when the action data
                // is not a CopyToClipboardData.
                val textToCopy =
                    (copyContainer.copyIcon?.clickAction?.actionData as? CopyToClipboardData)?.text
                // The message string is read before the early return, so it is looked up even on
                // clicks that end up copying nothing.
                val message = ResourceUtils.getString(R.string.order_copied)
                // A null activity, or a null or empty text, ends the click before the clipboard is
                // touched.
                if (activity == null || TextUtils.isEmpty(textToCopy)) return
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip is stored as plain text under the fixed label CopiedTextLabel.
                val clip = ClipData.newPlainText("CopiedTextLabel", textToCopy)
                clipboard.setPrimaryClip(clip)
                // The toast appears only after the copy and only if the resource string is
                // non-empty.
                if (!TextUtils.isEmpty(message)) Toast.makeText(
                    activity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            
            10 -> {
                // Kind 10 takes the story fragment from target and the story data from payload,
                // and runs only while the fragment's activity exists and is neither finishing nor
                // destroyed.
                val fragment = target as ZStoryFragmentType2
                val storyData = payload as ZStoryType2Data
                if (fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed } != null) {
                    // The bottom container click is reported before either branch below runs. Each
                    // call in the chain is null-safe, so a missing tracker skips reporting without
                    // stopping the click.
                    q.c?.getActionTracker()?.trackClick(storyData.bottomContainer)
                    // A screenshot action prepares a hidden view for sharing. Every other action
                    // type, including a null one, goes to the common interaction provider.
                    when (storyData.bottomContainer.clickAction?.actionType) {
                        "screenshot" -> {
                            (storyData.bottomContainer.clickAction?.actionData as? ScreenshotActionData)?.apply {
                                // Builds an invisible copy of the story views to be shared as a screenshot.
                                val frameLayout: FrameLayout? =
                                    if (fragment.isAdded && fragment.activity?.isFinishing != true && fragment.activity?.isDestroyed != true) {
                                        // The frame is created only while the fragment is added
                                        // and its activity is alive. Otherwise frameLayout is
                                        // null.
                                        fragment.activity?.let { activity ->
                                            FrameLayout(activity).apply {
                                                // The frame fills the width and wraps its height.
                                                // The background mirror is added directly to it, and
                                                // the other mirrors go into the vertical inner
                                                // layout.
                                                layoutParams = ViewGroup.LayoutParams(
                                                    MATCH_PARENT,
                                                    WRAP_CONTENT
                                                )
                                                // The inner column is centred vertically in the
                                                // frame, and its children are centred horizontally.
                                                val innerLayout = LinearLayout(activity).apply {
                                                    orientation = LinearLayout.VERTICAL
                                                    layoutParams =
                                                        FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                                                            gravity = Gravity.CENTER_VERTICAL
                                                        }
                                                    gravity = Gravity.CENTER_HORIZONTAL
                                                }
                                                // Both layouts were just created, so these calls act
                                                // on empty containers.
                                                removeAllViews()
                                                innerLayout.removeAllViews()
                                                // The background mirror is added to the frame before
                                                // the inner layout, so it sits beneath the logo,
                                                // title, subtitle and button mirrors.
                                                fragment.backgroundView?.let { source ->
                                                    MirrorView(source.context, source).apply {
                                                        layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
                                                    }.let { addView(it) }
                                                }
                                                // The logo mirror has a fixed height taken from the
                                                // size_40 dimension and uses the extra top spacing
                                                // with base side margins.
                                                fragment.logoView?.let { source ->
                                                    MirrorView(source.context, source).apply {
                                                        layoutParams = LinearLayout.LayoutParams(
                                                            WRAP_CONTENT,
                                                            fragment.resources.getDimensionPixelSize(R.dimen.size_40)
                                                        ).apply {
                                                            topMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                            leftMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                            rightMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                        }
                                                    }.let { innerLayout.addView(it) }
                                                }
                                                // The title mirror spans the full width and uses the
                                                // same top and side spacing as the logo.
                                                fragment.titleView?.let { source ->
                                                    MirrorView(source.context, source).apply {
                                                        layoutParams = LinearLayout.LayoutParams(
                                                            MATCH_PARENT,
                                                            WRAP_CONTENT
                                                        ).apply {
                                                            topMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                                                            leftMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                            rightMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                        }
                                                    }.let { innerLayout.addView(it) }
                                                }
                                                // The subtitle wraps its width and uses the loose
                                                // spacing above it, one step more than the extra
                                                // spacing before the logo and title, going by the
                                                // resource names.
                                                fragment.subtitleView?.let { source ->
                                                    MirrorView(source.context, source).apply {
                                                        layoutParams = LinearLayout.LayoutParams(
                                                            WRAP_CONTENT,
                                                            WRAP_CONTENT
                                                        ).apply {
                                                            topMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                            leftMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                            rightMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                        }
                                                    }.let { innerLayout.addView(it) }
                                                }
                                                // The button mirror is the only child with a bottom
                                                // margin. It closes the column with base spacing on
                                                // three sides and loose spacing on top.
                                                fragment.buttonView?.let { source ->
                                                    MirrorView(source.context, source).apply {
                                                        layoutParams = LinearLayout.LayoutParams(
                                                            MATCH_PARENT,
                                                            WRAP_CONTENT
                                                        ).apply {
                                                            topMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                                                            leftMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                            rightMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                            bottomMargin =
                                                                fragment.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                                                        }
                                                    }.let { innerLayout.addView(it) }
                                                }
                                                // The inner layout is added last, after the
                                                // background mirror, so it is drawn on top of the
                                                // background.
                                                addView(innerLayout)
                                                // Zero alpha keeps the copy invisible on screen
                                                // while it stays attached to the screenshot
                                                // container for layout. If that container is null,
                                                // the frame is built but not attached.
                                                alpha = 0f
                                                fragment.screenshotContainer?.addView(this)
                                            }
                                        }
                                    } else null
                                // The view is held weakly, and it wraps null when the fragment was
                                // not ready. shouldShare is set to true either way.
                                view = WeakReference<View>(frameLayout)
                                shouldShare = true
                            }
                            // These fields are written into the action data before the click
                            // action that holds it is resolved, so the resolver receives the
                            // prepared view. If the action data is not a ScreenshotActionData, it
                            // is resolved unchanged.
                            fragment.resolveClickAction(
                                storyData.bottomContainer.clickAction,
                                FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER,
                                null
                            )
                        }
                        else -> {
                            // requireActivity is reached only after the activity check above
                            // succeeded. The fixed source key marks interactions that come from
                            // this story type.
                            CommonsSnippetInteractionProvider(
                                fragment.pageName,
                                fragment.requireActivity(),
                                "key_interaction_source_story_type_2"
                            ).handleActionItem(storyData.bottomContainer.clickAction)
                        }
                    }
                }
            }
            
            11 -> {
                // Kind 11 passes the header data to the fragment, and the data may be null.
                val fragment = target as CrystalFragmentV2
                val data = payload as HeaderData?
                fragment.handleHeaderClick(data)
            }
            
            12 -> {
                // Kind 12 moves the map to the tapped location. If the location or its coordinates
                // are missing, nothing happens.
                val item = target as LocationMapFragment.LocationItem
                val fragment = payload as LocationMapFragment
                // The location's own coordinate type is converted with toLatLng. The camera then
                // pans over 300 milliseconds, without changing zoom and without a completion
                // callback.
                item.location?.latLng?.let { zLatLng ->
                    fragment.map.animateCamera(CameraUpdateFactory.newLatLng(zLatLng.toLatLng()), 300, null)
                }
            }
            
            13 -> {
                // Kind 13 opens the core features bottom sheet with the item's deeplink through a
                // non-null interaction.
                val holder = target as RestaurantCoreFeatureViewHolder
                val data = payload as RestaurantCoreFeatureItemData
                holder.interaction.openCoreFeaturesBottomSheetWrapperOnActivity(data.deeplink)
            }
            
            14 -> {
                val holder = target as FeedType11ViewHolder
                // Kind 14 passes the action item with a null second argument, and skips the call
                // if the holder has no interaction.
                val data = payload as ActionItemData
                holder.interaction?.onFeedType11Clicked(data, null)
            }
            
            15 -> {
                // Kind 15 takes the listener from target and the tooltip view itself from payload,
                // then passes on the view's current snippetData.
                val listener = target as TooltipSnippetType1View.Interaction?
                val data = payload as TooltipSnippetType1View
                listener?.onTooltipSnippetType1Clicked(data.snippetData)
            }
            
            16 -> {
                // Kind 16 forwards the clicked carousel item. If the holder has no interaction,
                // nothing happens.
                val holder = target as MultiScrollViewAdapter.ItemViewHolder
                val item = payload as ZMultiScrollViewRvDataItem
                holder.interaction?.onItemClicked(item)
            }
            
            17 -> {
                // Kind 17 forwards the snippet data, which may be null, to the view's interaction.
                val view = target as V2ImageTextSnippetType28View
                val data = payload as V2ImageTextSnippetDataType28?
                view.interaction?.onSnippetClicked(data)
            }
            
            18 -> {
                val card = target as ZV2RestaurantCardType4
                val data = payload as ActionItemData
                // Kind 18 reports the bottom container taken from the card's current data, not
                // from the payload. It then passes the payload action item to the card's
                // interaction.
                q.c?.getActionTracker()?.trackClick(card.currentData?.bottomContainer)
                card.interaction?.onBottomContainerClicked(data)
            }
            
            19 -> {
                val holder = target as SingleTagViewHolder
                // Kind 19 forwards the tag's action item. If the holder has no interaction,
                // nothing happens.
                val data = payload as ActionItemData
                holder.interaction?.onSingleTagItemClicked(data)
            }
            
            20 -> {
                // Kind 20 takes the button from target and the wallet fragment from payload. A
                // button without a click action does nothing.
                val button = target as ButtonData
                val fragment = payload as ZWalletCartFragment
                button.clickAction?.let {
                    fragment.viewModel?.handleClickActions(it)
                }
            }
            
            21 -> {
                val fragment = target as CardCVVFragment
                // Kind 21 reads the card string held in this mutable reference only at click time,
                // so it sees the latest value written to it.
                val card = payload as ObjectRef<String>
                // The checkbox's checked state at the moment of the click is sent as "1" or "0",
                // together with the card string.
                PaymentTracker.trackEvent(
                    "SDKCardConsentTapped",
                    if (fragment.binding.consentCheckbox.isChecked) "1" else "0",
                    card.element
                )
            }
            
            else -> {
                // Every kind not listed above, including 2, negative values and values above 21,
                // lands here and must be built with a retry fragment and a bottom container. A
                // null container, or a missing second bottom button, passes a null action to
                // handleClickAction.
                val fragment = target as RetryV2BottomSheetFragment
                val container = payload as RetrySheetBottomContainer?
                fragment.viewModel?.handleClickAction(container?.bottomButton2?.clickAction)
            }
            
        }

    }

}
