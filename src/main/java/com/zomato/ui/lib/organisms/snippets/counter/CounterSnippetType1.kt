/*
 * Shows a Button whose label comes from the bound data's submit button text. Its click listener, a
 * ViewClickRouter made with this view, is set once, so rebinding changes only the data and the
 * text. data changes only through setData, and interaction is set from outside.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.widget.Button
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CounterSnippetType1(context: Context) : Button(context), DataBindable<CounterSnippetDataType1> {
    var data: CounterSnippetDataType1? = null
        private set
    var interaction: Interaction? = null

    interface Interaction {
        fun onCounterSnippetType1ButtonClicked(data: ButtonData?)
    }

    init {
        setOnClickListener(ViewClickRouter(this, 28))
    }

    override fun setData(data: CounterSnippetDataType1?) {
        this.data = data
        text = data?.btnSubmitData?.text
    }
}

class CounterSnippetDataType1(val btnSubmitData: ButtonData? = null) : UniversalRvData
