package com.zomato.restaurantkit.newRestaurant.data.user

class User(val id: String?)
