package com.zomato.dining.zomatoPayV3.statusPage

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The dining payment status page; the screen hosting it, when it takes them, handles its actions ([statusActions]). */
class ZPayDiningStatusFragment : Fragment() {
    var statusActions: StatusActions? = null

    interface StatusActions {
        fun handleClickAction(clickAction: ActionItemData?, source: String?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        statusActions = context as? StatusActions
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bottom = requireArguments().getSerializable(BOTTOM) as BottomContainerData
        return ZRoundedImageView(requireContext()).apply {
            AtomicViewUtils.setImageData(this, bottom.image)
            setOnClickListener(ThankYouClickListener(11, bottom, this@ZPayDiningStatusFragment))
        }
    }

    companion object {
        private const val BOTTOM = "bottom_container"

        fun newInstance(bottom: BottomContainerData) =
            ZPayDiningStatusFragment().apply { arguments = Bundle().apply { putSerializable(BOTTOM, bottom) } }
    }
}
