// Stand-in for the cart's payment gateway: "not paid" unless a test's own call sets it.
package paymentgateway

object PaymentGateway {
    private var paysInTest = false

    /** Makes the gateway's next payments succeed ([pays]) or fail; only a test calls it. */
    fun setPaysForTest(pays: Boolean) {
        paysInTest = pays
    }

    fun pay(amount: Double): Boolean = paysInTest
}
