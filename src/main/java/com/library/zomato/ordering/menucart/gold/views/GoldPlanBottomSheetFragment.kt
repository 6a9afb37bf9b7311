/*
 * A dialog fragment whose only input is an InitModel carried in its arguments. newInstance stores
 * the model as a Serializable under a private key, and onCreateDialog reads it back to title a
 * plain AlertDialog.
 */
package com.library.zomato.ordering.menucart.gold.views

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class GoldPlanBottomSheetFragment : DialogFragment() {
    class InitModel(val title: TextData? = null) : Serializable

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Build this fragment through newInstance, because requireArguments throws when no
        // arguments were set.
        val initModel = requireArguments().getSerializable(INIT_MODEL) as InitModel
        return AlertDialog.Builder(requireContext()).setTitle(initModel.title?.text).create()
    }

    companion object {
        const val TAG = "GoldPlanBottomSheetFragment"
        private const val INIT_MODEL = "init_model"

        fun newInstance(initModel: InitModel) =
            GoldPlanBottomSheetFragment().apply { arguments = Bundle().apply { putSerializable(INIT_MODEL, initModel) } }
    }
}
