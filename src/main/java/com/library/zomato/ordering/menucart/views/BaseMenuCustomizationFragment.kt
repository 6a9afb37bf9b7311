package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A dish's customisation page: its title, whose click runs the dish's info action, and its count's stepper. */
open class BaseMenuCustomizationFragment : Fragment() {
    /** The dish's count, changed by its buttons. */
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

    val quantityLD = MutableLiveData(0)
    private var stepper: Stepper? = null

    fun getStepper() = stepper!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        stepper = Stepper(inflater.context) { quantityLD.value = maxOf(0, (quantityLD.value ?: 0) + it) }
        quantityLD.observe(viewLifecycleOwner, CartPageObserver(this, 9))
        val args = requireArguments()
        return column(inflater.context, TextView(inflater.context).apply { text = args.getString(TITLE) }, getStepper()).apply {
            (args.getSerializable(INFO_ACTION) as? ActionItemData)?.let { setOnClickListener(DrawerClickListener(2, it, this@BaseMenuCustomizationFragment)) }
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val INFO_ACTION = "info_action"

        fun newInstance(title: String?, infoAction: ActionItemData?) =
            BaseMenuCustomizationFragment().apply { arguments = Bundle().apply { putString(TITLE, title); putSerializable(INFO_ACTION, infoAction) } }
    }
}
