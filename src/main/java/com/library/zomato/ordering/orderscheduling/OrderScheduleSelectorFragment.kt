package com.library.zomato.ordering.orderscheduling

class OrderScheduleSelectorFragment {
    class InitModel

    interface Listener
}
