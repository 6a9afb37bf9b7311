package com.zomato.library.locations.address.v2.repo

/** Reports that no address could be had. */
class ErrorModel
