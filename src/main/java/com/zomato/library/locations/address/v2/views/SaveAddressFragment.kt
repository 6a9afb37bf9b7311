/*
 * Builds an address form in code: a text field, a loading spinner, a list of selectable tags and a
 * save button. Tag names come first from a string-array resource and may then be replaced by a
 * fetched list with an optional preselected index. Selection lives on the Tag objects themselves,
 * and selectTag reports each changed row through changedRowLD. The host activity must implement
 * Communicator, and it reads addressInput, selectedTag and repo when saving.
 */
package com.zomato.library.locations.address.v2.views

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.repo.SaveAddressRepo
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The block runs with the fragment as receiver and casts it to reach this class's members; its
 * last expression, binding.rootLayout, is the view it yields.
 */
class SaveAddressFragment : CodeFragment({ context ->
    val fragment = this as SaveAddressFragment
    /**
     * Each row gets its own TagView holding the fragment, so a tap reaches selectTag; tags from
     * the resource all start unselected.
     */
    fragment.adapter = UniversalAdapter { parent, _ -> TagView(parent.context, fragment) }.apply {
        setData(resources.getStringArray(R.array.address_tags).map { Tag(it) })
    }
    fragment.changedRowLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 25))
    fragment.tagsLD.observe(viewLifecycleOwner, SwitchingObserver(fragment, 22))
    fragment.selectedIndexLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 25))
    /**
     * A null response leaves the resource tags in place; otherwise the fetched tags replace the
     * list (a null list becomes empty), and a non-null selectedIndex is pushed after them.
     */
    PageApi.fetch("address/tags", Tags::class.java) { it?.let { fragment.tagsLD.value = it.tags.orEmpty(); it.selectedIndex?.let(fragment.selectedIndexLD::setValue) } }
    /**
     * The ProgressBar must stay the first child, because Binding.loadingView is read as child 0 of
     * this column.
     */
    val content = column(context, ProgressBar(context), fragment.addressInput, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = fragment.adapter })
    val bottom = column(context, button(context, getString(R.string.address_save), ActionClickListener(fragment, 22)))
    fragment.binding = Binding(column(context, content, bottom), content, bottom)
    /**
     * Registered only after binding is assigned, since the observer touches it; the spinner is
     * visible only while the state is LOADING.
     */
    fragment.repo.loadStateLiveData.observe(viewLifecycleOwner) { fragment.binding.loadingView.visibility = if (it == LoadState.LOADING) View.VISIBLE else View.GONE }
    fragment.keyboardLD.observe(viewLifecycleOwner, DispatchingObserver(fragment, 22))
    fragment.addressInput.setOnFocusChangeListener { _, focused -> fragment.keyboardLD.value = focused }
    /**
     * Returning false leaves the editor action unconsumed, so default handling still runs after
     * keyboardLD is cleared.
     */
    fragment.addressInput.setOnEditorActionListener { _, _, _ -> fragment.keyboardLD.value = false; false }
    fragment.binding.rootLayout
}) {
    interface Communicator {
        fun onSaveAddressClicked()
    }

    class Tag(val name: String, var selected: Boolean = false) : UniversalRvData

    class Tags(val tags: List<Tag>?, val selectedIndex: Int?)

    val tagsLD = MutableLiveData<List<UniversalRvData>>()
    val selectedIndexLD = MutableLiveData<Int?>()

    // An index outside the list, such as 5 with three tags, gives null, and selectTag(null) clears
    // every selection.
    fun updateSelectedIndex(index: Int) = selectTag(adapter?.items?.getOrNull(index) as? Tag)

    class TagView(context: android.content.Context, private val fragment: SaveAddressFragment) : ZTextView(context), DataBindable<Tag> {
        override fun setData(data: Tag?) {
            text = if (data?.selected == true) "✓ ${data.name}" else data?.name
            setOnClickListener { fragment.selectTag(data) }
        }
    }

    class Binding(val rootLayout: View, val contentLayout: View, val bottomContainer: View) {
        /**
         * contentLayout must be a ViewGroup whose first child is the spinner, or the cast or
         * lookup fails.
         */
        val loadingView: View = (contentLayout as android.view.ViewGroup).getChildAt(0)
    }

    lateinit var binding: Binding
    var adapter: UniversalAdapter? = null
    val keyboardLD = MutableLiveData<Boolean?>()
    var isKeyboardVisible = false
    val handler = Handler(Looper.getMainLooper())

    // True only when the argument is the string "true" in any letter case; a missing argument
    // gives false.
    fun isFullHeightMode() = arguments?.getString("full_height").toBoolean()

    fun refreshBottomLayout() {
        // Blank text, empty or only spaces, dims the save area to half opacity.
        binding.bottomContainer.alpha = if (addressInput.text.isNullOrBlank()) 0.5f else 1f
    }
    val changedRowLD = MutableLiveData<UniversalRvData?>()
    val addressInput by lazy { EditText(requireContext()) }
    val communicator get() = activity as Communicator
    val repo = SaveAddressRepo()
    // Name of the first selected tag, or null when none is selected; every adapter item is cast to
    // Tag.
    val selectedTag get() = adapter?.items?.firstOrNull { (it as Tag).selected }?.let { (it as Tag).name }

    fun selectTag(tag: Tag?) {
        // Each other selected tag is cleared and posted on its own, so observers see every change;
        // an already selected target is posted once, and a null target only clears.
        adapter?.items?.forEach { row -> (row as Tag).takeIf { it.selected && it != tag }?.let { it.selected = false; changedRowLD.value = it } }
        tag?.selected = true
        changedRowLD.value = tag
    }

    companion object {
        const val ADDRESS_SAVED = "address_saved"
    }
}
