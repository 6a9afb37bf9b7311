package com.library.zomato.ordering.menucart.linkeddish

class AddedLinkedDishInfoModel
