package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.camera.camera2.internal.x2
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationGroupTemplateWithImage1Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/**
 * A menu item's customisation page: whenever it is laid out anew, its content keeps above the window's visible bottom, and
 * the group titled [ARG_ITEM_ID] is brought into view.
 */
class MenuCustomizationFragment : BaseMenuCustomizationFragment() {
    val targetItemId get() = arguments?.getString(ARG_ITEM_ID)

    fun getRootContainer() = requireView() as ViewGroup

    fun getContentContainer() = getRootContainer().getChildAt(1)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.addOnLayoutChangeListener { v, _, _, _, bottom, _, _, _, oldBottom ->
            if (bottom != oldBottom) v.post(x2(7, this, Rect().also(v::getWindowVisibleDisplayFrame)))
        }
    }

    fun scrollToItem(itemId: String?) {
        val list = getContentContainer() as RecyclerView
        val index = (list.adapter as UniversalAdapter).items.indexOfFirst { (it as? MenuCustomisationGroupTemplateWithImage1Data)?.title == itemId }
        if (index >= 0) list.scrollToPosition(index)
    }

    companion object {
        const val ARG_ITEM_ID = "item_id"
    }
}
