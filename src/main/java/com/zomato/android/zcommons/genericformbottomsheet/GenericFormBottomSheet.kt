package com.zomato.android.zcommons.genericformbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.z0
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

/**
 * A form in a sheet: its choices ([ARG_CHOICES], comma-separated) are a row of which the tapped one
 * is selected, unless the form is read-only ([ARG_SELECTION_DISABLED]).
 */
class GenericFormBottomSheet : DialogFragment() {
    var adapter: UniversalAdapter? = null
        private set
    private val viewModel = GenericFormViewModel()
    private var selected = 0

    fun getViewModel() = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewModel.selectionDisabled = arguments?.getString(ARG_SELECTION_DISABLED).toBoolean()
        val formAdapter = UniversalAdapter { parent, _ -> HorizontalListVR(parent.context, ::onChoiceClicked) }
        formAdapter.setData(listOf(HorizontalRvData(arguments?.getString(ARG_CHOICES).orEmpty().split(','))))
        adapter = formAdapter
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = formAdapter
        }
    }

    /** The tapped choice is selected and the one before deselected, once the tap has been handled. */
    private fun onChoiceClicked(position: Int) {
        val selectedPosition = Ref.IntRef().apply { element = position }
        val deselectedPosition = Ref.IntRef().apply { element = selected }
        if (!viewModel.isSelectionDisabled()) selected = position
        view?.post(z0(this, 3, selectedPosition, deselectedPosition))
    }

    class GenericFormViewModel {
        var selectionDisabled = false

        fun isSelectionDisabled() = selectionDisabled
    }

    companion object {
        const val ARG_CHOICES = "choices"
        const val ARG_SELECTION_DISABLED = "selection_disabled"
    }
}
