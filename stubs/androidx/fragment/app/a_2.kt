// Stand-in for the fragment library's renamed back stack record (j removes, g commits).
package androidx.fragment.app

class a_2(fragmentManager: FragmentManager) {
    private val transaction = fragmentManager.beginTransaction()

    fun j(fragment: Fragment) = transaction.remove(fragment)

    fun g() = transaction.commit()
}
