// Stand-in for renamed members of the recyclerview library: z0 scrolls smoothly to a row, u0 jumps to it, j1 is the last row shown.
package androidx.recyclerview.widget

fun RecyclerView.z0(position: Int) = smoothScrollToPosition(position)

fun RecyclerView.u0(position: Int) = scrollToPosition(position)

fun LinearLayoutManager.j1() = findLastVisibleItemPosition()
