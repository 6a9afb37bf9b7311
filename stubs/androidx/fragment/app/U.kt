// Stand-in for a renamed member of the fragment library's FragmentManager: U() pops the back stack.
package androidx.fragment.app

fun FragmentManager.U() = popBackStack()
