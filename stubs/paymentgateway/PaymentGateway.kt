// Stand-in for the payment gateway that the cart's checkout pays through: it answers "not paid" unless a test's own call sets it.
package paymentgateway

object PaymentGateway {
    private var paysInTest = false

    /** Makes the gateway's next payments succeed ([pays]) or fail; only a test calls it. */
    fun setPaysForTest(pays: Boolean) {
        paysInTest = pays
    }

    /** Pays [amount]; true when it was paid. */
    fun pay(amount: Double): Boolean = paysInTest
}
