// Stand-in for FragmentManager's renamed U(), which pops the back stack.
package androidx.fragment.app

fun FragmentManager.U() = popBackStack()
