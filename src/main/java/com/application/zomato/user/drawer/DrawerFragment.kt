/*
 * The side drawer screen. onViewCreated builds the profile header, a blocking progress dialog and
 * a list whose adapter picks a snippet view by data class. It then adds observers that copy the
 * title, refreshing state, bottom button, banner visibility, list items and header data from
 * DrawerViewModel into views. onStart reloads the page on every start. Click actions arrive as
 * Events and are resolved against the activity; API-call actions first show the dialog and get
 * apiCallListener as their completion listener. On creation the view slides in from the left edge.
 */
package com.application.zomato.user.drawer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.application.zomato.R
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.view.UserProfileHeaderViewModel
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.tabbed.data.TopContainer
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetType25

class DrawerFragment : Fragment() {
    var viewModel: DrawerViewModel? = null
    var adapter: UniversalAdapter? = null
    /**
     * Shown by handleClickAction. It is made non-cancelable so that the back key and outside
     * touches cannot dismiss it.
     */
    var loaderHelper: Dialog? = null
    /**
     * showBanner hides this Lottie view for a static image and hides the rounded image view below
     * for an animated one.
     */
    var bannerLottieView: ImageView? = null
    var bannerImageView: ZRoundedImageView? = null
    /**
     * These helpers are created once per fragment and handed to the snippet views and API calls
     * that onViewCreated and handleClickAction set up.
     */
    private val countHelper = DrawerCountHelper(this)
    private val apiCallListener = DrawerApiCallListener(this)
    private val snippetClickListener = DrawerSnippetClickListener(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_drawer, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this fragment, so the page survives configuration changes but not removal of
        // the fragment.
        val vm = ViewModelProvider(this).get(DrawerViewModel::class.java)
        viewModel = vm
        bannerLottieView = view.findViewById(R.id.drawer_banner_lottie)
        bannerImageView = view.findViewById(R.id.drawer_banner_image)
        // Built on every view creation, so the login state is checked again each time the view is
        // recreated.
        view.findViewById<UserProfileHeaderView>(R.id.drawer_profile_header).viewModel = UserProfileHeaderViewModel.forCurrentUser(requireContext())
        loaderHelper = Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
        // Chooses a view by the item's data class. Any class not listed, such as the type 12 data
        // in DrawerPage, falls back to the type 12 view, which also gets countHelper::hasCount.
        adapter = UniversalAdapter { parent, itemClass ->
            when (itemClass) {
                ZV3ImageTextSnippetDataType25::class.java -> ZV3ImageTextSnippetType25(parent.context)
                ImageTextSnippetDataType28::class.java -> ImageTextType28View(parent.context, snippetClickListener)
                V2ImageTextSnippetDataType37::class.java -> V2ImageTextSnippetType37View(parent.context, snippetClickListener)
                else -> ImageTextSnippetType12View(parent.context, snippetClickListener, countHelper::hasCount)
            }
        }
        view.findViewById<RecyclerView>(R.id.drawer_list).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
            it.addItemDecoration(SpacingDecoration(DrawerSpacingProvider(this)))
        }
        val title = view.findViewById<TextView>(R.id.drawer_title)
        title.setOnClickListener(ClickDispatcher(this, 6))
        val refreshing = view.findViewById<View>(R.id.drawer_refreshing)
        val banner = view.findViewById<View>(R.id.drawer_banner)
        val bottomContainer = view.findViewById<TextView>(R.id.drawer_bottom_container)
        val bottomButton = view.findViewById<TextView>(R.id.drawer_bottom_button)
        // Every observer uses the view lifecycle, so observers are removed when the view is
        // destroyed and are not duplicated when it is recreated.
        val owner = viewLifecycleOwner
        vm.titleLiveData.observe(owner) { title.text = it }
        vm.refreshingLiveData.observe(owner) { refreshing.visibility = if (it) View.VISIBLE else View.GONE }
        vm.bottomButtonLiveData.observe(owner) {
            bottomButton.text = it?.text
            // A null button clears the text and hides the button.
            bottomButton.visibility = if (it == null) View.GONE else View.VISIBLE
        }
        vm.bannerVisibleLiveData.observe(owner) { banner.visibility = if (it) View.VISIBLE else View.GONE }
        // Only successful results replace the list; loading and error states leave the current
        // items in place, and a missing list becomes an empty one.
        vm.pageLiveData.observe(owner) { if (it.status == Resource.Status.SUCCESS) adapter?.setData(it.data?.items.orEmpty()) }
        vm.headerDataLiveData.observe(owner) { wrapper ->
            val bottom = wrapper.headerData?.bottomContainer
            bottomContainer.text = bottom?.text
            // Passing null removes an earlier listener when the new header has no bottom
            // container.
            bottomContainer.setOnClickListener(bottom?.let { DrawerClickListener(0, it, this) })
            // A header without a top container leaves the banner views as they were.
            wrapper.headerData?.topContainer?.let { showBanner(it) }
        }
        // A null from getContentIfNotHandled skips the event; otherwise the action is handled.
        vm.clickActionLiveData.observe(owner) { event -> event.getContentIfNotHandled()?.let { handleClickAction(it) } }
        view.findViewById<View>(R.id.drawer_close).setOnClickListener(ClickActionListener(this, 6))
        bottomButton.setOnClickListener(ActionClickListener(this, 5))
        // Starts one screen width to the left, off screen, and animates to 0 so the drawer slides
        // in; on a 1080-pixel-wide display, for example, it starts at -1080.
        view.translationX = -resources.displayMetrics.widthPixels.toFloat()
        view.animate().translationX(0f).setListener(DrawerAnimationEndListener())
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the drawer always refreshes it while loadPage keeps
        // the data already shown.
        viewModel?.loadPage()
    }

    /**
     * True only when the name is non-empty, a key is given and the count stored under that key is
     * above zero; a key that was never stored reads as 0 and gives false.
     */
    fun shouldShowCount(name: String?, countKey: String?): Boolean =
        !name.isNullOrEmpty() && countKey != null && BasePreferencesManager.getInt(countKey, 0) > 0

    private fun showBanner(topContainer: TopContainer) {
        val url = topContainer.image?.animationData?.url
        // No animation URL means a static image: the Lottie view is hidden and the rounded image
        // gets the image data.
        if (url == null) {
            bannerLottieView?.visibility = View.GONE
            AtomicViewUtils.setRoundedImageData(bannerImageView, topContainer.image)
            return
        }
        bannerImageView?.visibility = View.GONE
        bannerLottieView?.visibility = View.VISIBLE
        // On success a LottieDrawable is built for the composition and started; a failed load goes
        // to DrawerLottieListener along with the top container.
        @Suppress("UNCHECKED_CAST")
        LottieCompositionFactory.fromUrl(requireContext(), url)
            .addListener { composition -> bannerLottieView?.setImageDrawable(LottieDrawable().apply { setComposition(composition); playAnimation() }) }
            .addFailureListener(DrawerLottieListener(0, topContainer, this) as LottieListener<Throwable>)
    }

    private fun handleClickAction(action: ActionItemData) {
        (action.actionData as? ApiCallActionData)?.let {
            loaderHelper?.show()
            it.completionListener = apiCallListener
        }
        ActionItemResolver.resolve(action, requireActivity())
    }
}
