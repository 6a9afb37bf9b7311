/*
 * Holds only an empty InitModel type and has no behaviour.
 */
package com.library.zomato.ordering.menucart.views

class PromoDetailsFragment {
    class InitModel
}
