package com.zomato.library.locations

import com.application.zomato.idle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun rowsOf(list: RecyclerView): List<View> {
    idle()
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 20000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}
