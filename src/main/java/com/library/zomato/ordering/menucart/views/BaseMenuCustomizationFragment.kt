package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A dish's customisation page: its title, whose click runs the dish's info action, and its close button. */
open class BaseMenuCustomizationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = column(inflater.context, 
        TextView(inflater.context).apply {
            val args = requireArguments()
            text = args.getString(TITLE)
            (args.getSerializable(INFO_ACTION) as? ActionItemData)?.let { setOnClickListener(DrawerClickListener(2, it, this@BaseMenuCustomizationFragment)) }
        },
        button(inflater.context, getString(R.string.close_button), ClickDispatcher(this, 16))
    )

    fun onCloseClicked() = parentFragmentManager.beginTransaction().remove(this).commit()

    companion object {
        private const val TITLE = "title"
        private const val INFO_ACTION = "info_action"

        fun newInstance(title: String?, infoAction: ActionItemData?) =
            BaseMenuCustomizationFragment().apply { arguments = Bundle().apply { putString(TITLE, title); putSerializable(INFO_ACTION, infoAction) } }
    }
}
