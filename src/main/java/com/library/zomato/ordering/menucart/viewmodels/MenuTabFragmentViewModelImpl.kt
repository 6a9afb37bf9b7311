package com.library.zomato.ordering.menucart.viewmodels

class MenuTabFragmentViewModelImpl
