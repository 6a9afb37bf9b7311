package com.library.zomato.ordering.menucart.repo

class MenuPageRepository
