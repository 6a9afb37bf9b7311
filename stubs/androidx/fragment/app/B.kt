// Stand-in for FragmentManager.B() (runs pending transactions) and FragmentTransaction.o().
package androidx.fragment.app

fun FragmentManager.B() = executePendingTransactions()

fun FragmentTransaction.o() = commitAllowingStateLoss()
