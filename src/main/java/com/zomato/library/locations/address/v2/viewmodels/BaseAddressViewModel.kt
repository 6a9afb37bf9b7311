/*
 * Declares BaseAddressViewModel, an empty interface with no members.
 */
package com.zomato.library.locations.address.v2.viewmodels

interface BaseAddressViewModel
