package com.library.zomato.ordering.menucart.helpers

class MenuHelper
