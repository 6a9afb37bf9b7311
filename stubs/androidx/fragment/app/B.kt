// Stand-in for renamed members of the fragment library: FragmentManager.B() runs pending transactions, FragmentTransaction.o() commits allowing state loss.
package androidx.fragment.app

fun FragmentManager.B() = executePendingTransactions()

fun FragmentTransaction.o() = commitAllowingStateLoss()
