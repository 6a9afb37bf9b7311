package com.application.zomato.app

typealias CommonLib = com.zomato.ui.android.utils.CommonLib
