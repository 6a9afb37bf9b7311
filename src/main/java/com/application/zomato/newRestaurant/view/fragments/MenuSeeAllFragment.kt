/*
 * Shows a list whose rows are loaded from the API page named by the "path" argument, placed in a
 * column under a progress bar and an error text. onCreateView builds the adapter, which renders
 * text rows and button rows, along with the state views. onViewCreated attaches the observer and
 * starts the load, whose result is published to rowsLiveData as a Resource.
 */
package com.application.zomato.newRestaurant.view.fragments

import com.zomato.ui.atomiclib.utils.list
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** All rows of a menu section, from the API page at the link's "path". */
class MenuSeeAllFragment : Fragment() {
    /**
     * errorView and errorText may be the same view, as they are here.
     */
    class StateViews(val progressView: View?, val errorView: View?, val errorText: TextView?)

    var stateViews: StateViews? = null
    var adapter: UniversalAdapter? = null
    /**
     * Holds the load status, the rows and the message together, so the observer can pick which
     * state view to show.
     */
    val rowsLiveData = MutableLiveData<Resource<List<UniversalRvData>>>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Button rows get a ZButton holder. The binder always copies the text but sets gravity and
        // background color only when they are given or resolvable, so unset fields keep the
        // button's defaults.
        adapter = UniversalAdapter.textRows()
            .holder(ZButtonItemRendererData::class.java, { UniversalAdapter.Holder(ZButton(it.context)) }) { row ->
                val button = itemView as ZButton
                row.zButtonItemData?.let { data ->
                    button.text = data.text
                    data.gravity?.let { button.gravity = it }
                    resolveColor(button.context, data.buttonColor)?.let { button.setBackgroundColor(it) }
                }
            }
        // Starts fully transparent, so the error text takes up space but stays invisible until its
        // alpha is raised.
        val errorText = ZTextView(context).apply { alpha = 0f }
        stateViews = StateViews(ProgressBar(context), errorText, errorText)
        // The progress view was just created above, so the forced non-null reads cannot fail here.
        return column(context, stateViews!!.progressView!!, errorText, list(context, this@MenuSeeAllFragment.adapter))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rowsLiveData.observe(viewLifecycleOwner, DispatchingObserver(this, 4))
        // A missing path argument becomes an empty path, and only TextData and
        // ZButtonItemRendererData rows are requested.
        PageApi.load(arguments?.getString("path").orEmpty(), Array<UniversalRvData>::class.java, listOf(TextData::class.java, ZButtonItemRendererData::class.java)) {
            // The array result is copied into a list and re-wrapped with the same status and
            // message.
            rowsLiveData.value = Resource(it.status, it.data?.toList(), it.message)
        }
    }
}
