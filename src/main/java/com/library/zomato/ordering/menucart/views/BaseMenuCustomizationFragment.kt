/*
 * Builds a dish customisation screen entirely in code. onCreateView stacks the title, group list,
 * quantity stepper, choice checkbox, hint, buttons, message, progress bar and snackbar in a
 * vertical LinearLayout. onViewCreated registers the group view holder, fetches the page through
 * PageApi and spreads its fields into LiveData whose observers update the views. quantityLD never
 * falls below 1, and the checkbox drives addButtonEnabled, which starts false. The group list is
 * reached as child index 1 of the root, so the addView order in onCreateView must be kept.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import android.widget.TextView
import androidx.camera.camera2.internal.x2
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupTemplateWithImage1ViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable. An absent groups list becomes an empty list, while an absent menuItem
 * or addButton leaves the previous value in place.
 */
class MenuCustomisationPageData(val groups: List<UniversalRvData>? = null, val message: TextData? = null, val menuItem: MenuItemData? = null, val addButton: AddButtonMessageData? = null, val variantPrice: String? = null)

/** A dish's customisation page, opened at a group ([ARG_ITEM_ID]) that it keeps in view. */
open class BaseMenuCustomizationFragment : Fragment() {
    /**
     * The minus and plus buttons report -1 and +1 to onChange, and the stepper keeps no count of
     * its own; the owner must call setCount to show a new value. It starts by showing 0.
     */
    class Stepper(context: Context, onChange: (Int) -> Unit) : LinearLayout(context) {
        private val count = TextView(context)

        init {
            addView(button(context, "-") { onChange(-1) })
            addView(count)
            addView(button(context, "+") { onChange(1) })
            setCount(0)
        }

        fun setCount(value: Int) {
            count.text = value.toString()
        }
    }

    /**
     * In getButtonStateListener, enabled hides the pick-a-choice hint and disabled shows it.
     */
    interface ButtonStateListener {
        fun onButtonEnabled()

        fun onButtonDisabled()
    }

    /**
     * Starts at 1, matching the lower bound the stepper callback enforces.
     */
    val quantityLD = MutableLiveData(1)
    /**
     * Follows the checkbox and is reset to false in onViewCreated.
     */
    val addButtonEnabled = MutableLiveData<Boolean>()
    private lateinit var actionButton: ZButton
    private lateinit var choiceHint: TextView
    private var stepper: Stepper? = null

    /**
     * Throws until onCreateView has built the stepper.
     */
    fun getStepper() = stepper!!

    private val groups = UniversalAdapter { parent, _ -> View(parent.context) }

    val messageLD = MutableLiveData<TextData?>()
    /**
     * Starts true, so loading shows until the fetch callback sets it to false.
     */
    val loadingLD = MutableLiveData<Boolean?>(true)
    val progressView by lazy { ProgressBar(context) }
    private val messageText by lazy { TextView(requireContext()) }

    fun getMessageTextView() = messageText

    val addButtonLD = MutableLiveData<AddButtonMessageData>()
    val variantPriceLD = MutableLiveData<SpannableString?>()
    /**
     * Replaced only when a fetched page carries a menuItem.
     */
    private var menuItem = MenuItemData()
    private lateinit var snackbar: TextView
    private lateinit var addButton: ZButton

    fun getMenuItem() = menuItem

    fun getSnackbarTextView() = snackbar

    fun addButton() = addButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A null value counts as 1 and the result is clamped to at least 1. For example, 1 with
        // minus gives maxOf(1, 0) = 1, and 3 with plus gives 4.
        stepper = Stepper(inflater.context) { quantityLD.value = maxOf(1, (quantityLD.value ?: 1) + it) }
        quantityLD.observe(viewLifecycleOwner, CartPageObserver(this, 9))
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            // Throws when no arguments were set; newInstance sets them.
            val args = requireArguments()
            addView(TextView(context).apply {
                text = args.getString(TITLE)
                (args.getSerializable(INFO_ACTION) as? ActionItemData)?.let { setOnClickListener(DrawerClickListener(2, it, this@BaseMenuCustomizationFragment)) }
            })
            // This list is child index 1, which getContentContainer and scrollToItem depend on.
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = groups })
            addView(getStepper())
            // Checking or unchecking writes straight to addButtonEnabled.
            addView(CheckBox(context).apply { text = args.getString(CHOICE); setOnCheckedChangeListener { _, checked -> addButtonEnabled.value = checked } })
            // Hidden or shown later by the ButtonStateListener.
            choiceHint = TextView(context).apply { setText(R.string.customisation_pick_choice) }.also { addView(it) }
            actionButton = ZButton(context).apply { setText(R.string.zpay_add_item) }.also { addView(it) }
            addView(messageText)
            addView(progressView)
            addView(TextView(context).also { snackbar = it })
            addView(ZButton(context).also { addButton = it })
            addView(button(context, getString(R.string.close_button), ClickDispatcher(this@BaseMenuCustomizationFragment, 16)))
        }
    }

    val targetItemId get() = arguments?.getString(ARG_ITEM_ID)

    fun getRootContainer() = requireView() as ViewGroup

    /**
     * Index 1 is the RecyclerView only because of the addView order in onCreateView.
     */
    fun getContentContainer() = getRootContainer().getChildAt(1)

    /**
     * Only group rows of the image template type can match, by title. Other rows, a null id that
     * matches nothing, or no match leave the scroll position as it is.
     */
    fun scrollToItem(itemId: String?) {
        val list = getContentContainer() as RecyclerView
        val index = groups.items.indexOfFirst { (it as? MenuCustomisationGroupTemplateWithImage1Data)?.title == itemId }
        if (index >= 0) list.scrollToPosition(index)
    }

    fun onCloseClicked() {
        // Pops the back stack when there is an entry to pop; otherwise it removes this fragment
        // directly.
        if (!parentFragmentManager.popBackStackImmediate()) parentFragmentManager.beginTransaction().remove(this).commit()
    }

    fun getActionButton() = actionButton

    fun getButtonStateListener() = object : ButtonStateListener {
        override fun onButtonEnabled() {
            choiceHint.visibility = View.GONE
        }

        override fun onButtonDisabled() {
            choiceHint.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addButtonEnabled.observe(viewLifecycleOwner, SwitchingObserver(this, 12))
        // Set after the observer is attached, so that observer receives the initial false.
        addButtonEnabled.value = false
        // Group taps resolve the row's clickAction against the host activity.
        val interaction = CustomisationGroupTemplateWithImage1ViewHolder.Interaction { ActionItemResolver.resolve(it.clickAction, requireActivity()) }
        groups.holder(MenuCustomisationGroupTemplateWithImage1Data::class.java, { CustomisationGroupTemplateWithImage1ViewHolder(it, interaction) }) { bind(it) }
        loadingLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 14))
        // A null page turns loading off and clears the message and variant price, but leaves the
        // groups, menuItem and addButton untouched. Groups are set only while the view still
        // exists, and null entries are dropped.
        PageApi.fetch("menu/customisation", MenuCustomisationPageData::class.java, listOf(MenuCustomisationGroupTemplateWithImage1Data::class.java)) { page ->
            loadingLD.value = false
            if (page != null && this.view != null) groups.setData(page.groups.orEmpty().filterNotNull())
            messageLD.value = page?.message
            page?.menuItem?.let { menuItem = it }
            page?.addButton?.let { addButtonLD.value = it }
            variantPriceLD.value = page?.variantPrice?.let(::SpannableString)
        }
        messageLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 19))
        // Only when a target item is given, each change of the view's bottom edge posts a task
        // with a fresh Rect filled from the window's visible display frame.
        if (targetItemId != null) view.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) v.post(x2(7, this, Rect().also(v::getWindowVisibleDisplayFrame)))
        }
        addButtonLD.observe(viewLifecycleOwner, DispatchingObserver(this, 12))
        variantPriceLD.observe(viewLifecycleOwner, LiveDataDispatcher(this, 16))
    }

    companion object {
        const val TITLE = "title"
        private const val INFO_ACTION = "info_action"
        private const val CHOICE = "choice"
        const val ARG_ITEM_ID = "item_id"

        /**
         * Sets only the title and info action, so ARG_ITEM_ID and CHOICE are absent from fragments
         * built here.
         */
        fun newInstance(title: String?, infoAction: ActionItemData?) =
            BaseMenuCustomizationFragment().apply { arguments = Bundle().apply { putString(TITLE, title); putSerializable(INFO_ACTION, infoAction) } }
    }
}
