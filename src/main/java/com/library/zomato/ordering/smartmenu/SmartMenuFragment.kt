/*
 * Builds a menu screen in code: a back button, an AR view, a pill, an action item, a footer and a
 * menu button. It then fetches the menu for the "res_id" argument. The fetched action goes onto
 * the action item, whose clicks return through onItemClicked to ActionItemResolver. The dish list
 * goes into menuListLD, and handleMenuList writes it into the footer. onViewCreated and the fetch
 * callback rely on the views that onCreateView builds.
 */
package com.library.zomato.ordering.smartmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import android.widget.TextView
import androidx.camera.core.m0
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.smartmenu.views.SmartMenuItemView
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper

class SmartMenuFragment : Fragment(), SmartMenuItemView.Interaction {
    class LeftAction(val resId: String?)

    /**
     * Builds a new LeftAction on every read. resId is null when the argument is missing.
     */
    val leftAction: LeftAction? get() = LeftAction(arguments?.getString(RES_ID))

    class Communicator(val menuButton: MenuButton?, val menuView: View?)

    var communicator: Communicator? = null
        private set
    /**
     * Resolved through the activity's ViewModelProvider, so other users of CartFragmentViewModel
     * in that activity share the same instance. It is null while no activity is attached.
     */
    val cartRepository: CartRepository? get() = activity?.let { ViewModelProvider(it).get(CartFragmentViewModel::class.java).repo }
    var arHelper: ArThreeDViewHelper? = null
        private set
    var pillView: View? = null
        private set
    lateinit var actionButton: SmartMenuItemView
        private set
    var footerView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val menuButton = MenuButton(context)
        // One MenuButton serves as both fields of the Communicator and is also the last child of
        // the column.
        communicator = Communicator(menuButton, menuButton)
        arHelper = ArThreeDViewHelper(View(context))
        pillView = TextView(context).apply { setText(R.string.smart_menu_pill) }
        actionButton = SmartMenuItemView(context).apply { setText(R.string.smart_menu_action); interaction = this@SmartMenuFragment }
        footerView = TextView(context).apply { setText(R.string.smart_menu_footer) }
        // The AR view comes from ArThreeDViewHelper's static arView, not from the helper created
        // above, and the !! needs that static already set.
        return column(context, button(context, getString(R.string.back), ClickActionListener(this, 17)), ArThreeDViewHelper.arView!!, pillView!!, actionButton, footerView!!, menuButton)
    }

    class MenuList(val dishes: ArrayList<String>?, val action: ActionItemData?)

    val menuListLD = MutableLiveData<ArrayList<String>>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        /**
         * post defers the task to a later turn of the main thread's queue, after this method has
         * returned.
         */
        view.post(m0(this, 9))
        menuListLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 16))
        /**
         * The path is "smart_menu/" plus the id, so "42" gives "smart_menu/42" and a missing id
         * gives "smart_menu/null". The action is assigned even when null. The dish list is
         * published only when present.
         */
        PageApi.fetch("smart_menu/" + arguments?.getString(RES_ID), MenuList::class.java) { actionButton.data = it?.action; it?.dishes?.let(menuListLD::setValue) }
    }

    /**
     * Called by the action item with its data. It resolves against this fragment's context, which
     * requires the fragment to be attached.
     */
    override fun onItemClicked(data: ActionItemData?) = ActionItemResolver.resolve(data, requireContext())

    companion object {
        const val RES_ID = "res_id"

        // Writes the elements into the footer as one comma-separated line, so ["Dosa", "Idli"]
        // gives "Dosa, Idli". Nothing happens if the footer is not a TextView.
        @JvmStatic
        fun handleMenuList(fragment: SmartMenuFragment, list: ArrayList<*>) {
            (fragment.footerView as? TextView)?.text = list.joinToString()
        }
    }
}
