/*
 * Posts a SwitchRunnable for each non-null bind, and bindData writes the row's texts into a given
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.widget.TextView
import androidx.camera.camera2.internal.SwitchRunnable
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A row's [title] and [subtitle]. */
class V3ImageTextSnippetDataType54(val title: String? = null, val subtitle: String? = null) : UniversalRvData

/** Shows its row's texts once it is laid out. */
class ZV3ImageTextSnippetType54(context: Context) : TextView(context), DataBindable<V3ImageTextSnippetDataType54> {
    override fun setData(data: V3ImageTextSnippetDataType54?) {
        // Null data posts nothing, so the previous text stays.
        data?.let { post(SwitchRunnable(9, this, it)) }
    }

    companion object {
        @JvmStatic
        fun bindData(view: ZV3ImageTextSnippetType54, data: V3ImageTextSnippetDataType54) {
            // Null parts are dropped before joining. Title A with subtitle B gives A, a newline,
            // then B; title A alone gives A; neither gives an empty string.
            view.text = listOfNotNull(data.title, data.subtitle).joinToString("\n")
        }
    }
}
