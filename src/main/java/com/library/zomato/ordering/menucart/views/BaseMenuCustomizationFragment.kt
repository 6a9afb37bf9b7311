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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupTemplateWithImage1ViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The customisation page's groups, from the API. */
class MenuCustomisationPageData(val groups: List<UniversalRvData>? = null)

/** A dish's customisation page. */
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

    private val groups = UniversalAdapter { parent, _ -> View(parent.context) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        stepper = Stepper(inflater.context) { quantityLD.value = maxOf(0, (quantityLD.value ?: 0) + it) }
        quantityLD.observe(viewLifecycleOwner, CartPageObserver(this, 9))
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            val args = requireArguments()
            addView(TextView(context).apply {
                text = args.getString(TITLE)
                (args.getSerializable(INFO_ACTION) as? ActionItemData)?.let { setOnClickListener(DrawerClickListener(2, it, this@BaseMenuCustomizationFragment)) }
            })
            addView(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = groups })
            addView(getStepper())
            addView(button(context, getString(R.string.close_button), ClickDispatcher(this@BaseMenuCustomizationFragment, 16)))
        }
    }

    fun onCloseClicked() = parentFragmentManager.beginTransaction().remove(this).commit()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val interaction = CustomisationGroupTemplateWithImage1ViewHolder.Interaction { ActionItemResolver.resolve(it.clickAction, requireActivity()) }
        groups.holder(MenuCustomisationGroupTemplateWithImage1Data::class.java, { CustomisationGroupTemplateWithImage1ViewHolder(it, interaction) }) { bind(it) }
        PageApi.fetch("menu/customisation", MenuCustomisationPageData::class.java, listOf(MenuCustomisationGroupTemplateWithImage1Data::class.java)) { page ->
            if (page != null && this.view != null) groups.setData(page.groups.orEmpty().filterNotNull())
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val INFO_ACTION = "info_action"

        fun newInstance(title: String?, infoAction: ActionItemData?) =
            BaseMenuCustomizationFragment().apply { arguments = Bundle().apply { putString(TITLE, title); putSerializable(INFO_ACTION, infoAction) } }
    }
}
