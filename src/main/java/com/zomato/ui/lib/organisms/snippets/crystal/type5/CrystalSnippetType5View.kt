/*
 * Shows a title beside an icon. Only the icon is clickable, and only when the data has icon data.
 * The Serializable data type also holds a click action, and currentData keeps the last bound item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type5

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

class CrystalSnippetDataType5(val title: String? = null, val icon: IconData? = null, val clickAction: ActionItemData? = null) : Serializable, UniversalRvData

class CrystalSnippetType5View(context: Context, val interaction: Interaction?) : LinearLayout(context), DataBindable<CrystalSnippetDataType5> {
    interface Interaction {
        fun onCrystalSnippetClicked(clickAction: ActionItemData?)
    }

    val title = ZTextView(context)
    val icon = ZIconFontTextView(context)
    var currentData: CrystalSnippetDataType5? = null
        private set

    init {
        // Zero width with weight 1 lets the title take all the space the icon leaves, which keeps
        // the icon at the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(icon)
    }

    override fun setData(data: CrystalSnippetDataType5?) {
        currentData = data
        title.text = data?.title
        AtomicViewUtils.setIconData(icon, data?.icon)
        // Null icon data clears the listener, so a row without an icon is not bound to an earlier
        // item's icon.
        icon.setOnClickListener(data?.icon?.let { DrawerClickListener(10, this, it) })
    }
}
