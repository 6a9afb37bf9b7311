package com.calvizo.calvizoCommonsKit.databinding

import com.application.zomato.databinding.LayoutDeliveryBgBinding

/** The view binding of the tracking page's top: its delivery background. */
class CrystalTopFragmentBinding(val deliveryBg: LayoutDeliveryBgBinding)
