package com.calvizo.calvizoCommonsKit.databinding

import com.application.zomato.databinding.LayoutDeliveryBgBinding

class CrystalTopFragmentBinding(val deliveryBg: LayoutDeliveryBgBinding)
