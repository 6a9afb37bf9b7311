package payments.zomato.paymentkit.adcbtouchpoints.models

/** The ADCB touch points page as the API sends it: its texts, the points' balance and what is charged to them at first. */
class TouchPointData(
    val title: String? = null,
    val subtitle: String? = null,
    val displayBalance: String? = null,
    val touchPointsSectionMessage: String? = null,
    val cardSectionMessage: String? = null,
    val minLimitMessage: String? = null,
    val termsMessage: String? = null,
    val balance: String? = null,
    val initialChargeToTouchPoints: String? = null,
)
