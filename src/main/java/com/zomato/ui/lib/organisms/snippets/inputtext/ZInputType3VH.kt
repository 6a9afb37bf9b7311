/*
 * Sets an input's hint from its row. Only when autoFocus is true does it post a task with this
 * view.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.content.Context
import android.widget.EditText
import androidx.camera.camera2.internal.n
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An input row's [hint]; with [autoFocus] it takes the keyboard once shown. */
class ZInputType3Data(val hint: String? = null, val autoFocus: Boolean = false) : UniversalRvData

class ZInputType3VH(context: Context) : EditText(context), DataBindable<ZInputType3Data> {
    override fun setData(data: ZInputType3Data?) {
        hint = data?.hint
        // A null row or autoFocus false posts nothing. A null row also clears the hint to null.
        if (data?.autoFocus == true) post(n(this, 20))
    }
}
