// Stand-in for renamed members of Gson and RecyclerView as the camera files call them.
package androidx.camera.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

fun Gson.m(src: Any?): String = toJson(src)

fun LinearLayoutManager.j1() = findFirstVisibleItemPosition()

fun LinearLayoutManager.k1() = findLastVisibleItemPosition()

fun RecyclerView.LayoutManager.C(position: Int) = findViewByPosition(position)

fun RecyclerView.Adapter<*>.d() = itemCount

fun RecyclerView.u0(position: Int) = scrollToPosition(position)
