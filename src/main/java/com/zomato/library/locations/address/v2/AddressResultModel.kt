/*
 * Declares AddressResultModel, an empty class with no members.
 */
package com.zomato.library.locations.address.v2

class AddressResultModel
