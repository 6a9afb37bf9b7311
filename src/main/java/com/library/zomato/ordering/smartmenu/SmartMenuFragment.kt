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
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.arkit.baseHelpers.ArThreeDViewHelper

class SmartMenuFragment : Fragment() {
    class LeftAction(val resId: String?)

    val leftAction: LeftAction? get() = LeftAction(arguments?.getString(RES_ID))

    class Communicator(val menuButton: MenuButton?, val menuView: View?)

    var communicator: Communicator? = null
        private set
    val cartRepository: CartRepository? get() = activity?.let { ViewModelProvider(it).get(CartFragmentViewModel::class.java).repo }
    var arHelper: ArThreeDViewHelper? = null
        private set
    var pillView: View? = null
        private set
    lateinit var actionButton: View
        private set
    var footerView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val menuButton = MenuButton(context)
        communicator = Communicator(menuButton, menuButton)
        arHelper = ArThreeDViewHelper(View(context))
        pillView = TextView(context).apply { setText(R.string.smart_menu_pill) }
        actionButton = button(context, getString(R.string.smart_menu_action))
        footerView = TextView(context).apply { setText(R.string.smart_menu_footer) }
        return column(context, button(context, getString(R.string.back), ClickActionListener(this, 17)), ArThreeDViewHelper.arView!!, pillView!!, actionButton, footerView!!, menuButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.post(m0(this, 9))
    }

    companion object {
        const val RES_ID = "res_id"
    }
}
