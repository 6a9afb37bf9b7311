/*
 * Builds a Gold full page from a GoldFullPageInitModel read from its arguments, with one or two
 * bottom buttons. Each button's click listener receives this fragment and the model. newInstance
 * is what puts the model into the arguments; a fragment created any other way makes
 * requireArguments throw.
 */
package com.library.zomato.ordering.gold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.gold.GoldFullPageInitModel
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

class GoldFullPageFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val initModel = requireArguments().getSerializable(INIT_MODEL) as GoldFullPageInitModel
        // The second button is always built, and it has no text when bottomButton2 is null.
        val button2 = ZButton(requireContext()).apply {
            text = initModel.bottomButton2?.text
            setOnClickListener(ThankYouClickListener(2, this@GoldFullPageFragment, initModel))
        }
        // Without a first button, the second alone is the whole view; otherwise both sit in a
        // column with the first on top.
        val button1 = initModel.bottomButton1 ?: return button2
        return column(requireContext(), button(requireContext(), button1.text, SwitchingClickListener(2, this, initModel)), button2)
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireContext())
    }

    companion object {
        private const val INIT_MODEL = "init_model"

        fun newInstance(initModel: GoldFullPageInitModel) =
            GoldFullPageFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }
}
