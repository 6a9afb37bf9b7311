// Stand-in for the fragment library's renamed back stack record: a transaction of [fragmentManager] that j() removes a fragment in and g() commits.
package androidx.fragment.app

class a_2(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun j(fragment: Fragment) = transaction.remove(fragment)

    fun g() = transaction.commit()
}
