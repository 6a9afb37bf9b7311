package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.column
import androidx.fragment.app.Fragment
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A dish's customisation page: its title, whose click runs the dish's info action. */
open class BaseMenuCustomizationFragment : Fragment() {
    /** Tells whether the dish can be added: once its required choice is picked. */
    interface ButtonStateListener {
        fun onButtonEnabled()

        fun onButtonDisabled()
    }

    val addButtonEnabled = MutableLiveData<Boolean>()
    private lateinit var actionButton: ZButton
    private lateinit var choiceHint: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        choiceHint = TextView(context).apply { setText(R.string.customisation_pick_choice) }
        actionButton = ZButton(context).apply { setText(R.string.add_item) }
        val choice = CheckBox(context).apply { text = args.getString(CHOICE); setOnCheckedChangeListener { _, checked -> addButtonEnabled.value = checked } }
        return column(context, TextView(context).apply { text = args.getString(TITLE) }, choice, choiceHint, actionButton).apply {
            (args.getSerializable(INFO_ACTION) as? ActionItemData)?.let { setOnClickListener(DrawerClickListener(2, it, this@BaseMenuCustomizationFragment)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addButtonEnabled.observe(viewLifecycleOwner, SwitchingObserver(this, 12))
        addButtonEnabled.value = false
    }

    fun getActionButton() = actionButton

    /** The hint asking for the required choice shows while the dish can't be added. */
    fun getButtonStateListener() = object : ButtonStateListener {
        override fun onButtonEnabled() {
            choiceHint.visibility = View.GONE
        }

        override fun onButtonDisabled() {
            choiceHint.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TITLE = "title"
        private const val INFO_ACTION = "info_action"
        private const val CHOICE = "choice"

        fun newInstance(title: String?, infoAction: ActionItemData?) =
            BaseMenuCustomizationFragment().apply { arguments = Bundle().apply { putString(TITLE, title); putSerializable(INFO_ACTION, infoAction) } }
    }
}
