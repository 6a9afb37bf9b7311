/*
 * Declares no fields or behaviour, so its instances carry no data.
 */
package com.library.zomato.ordering.data

class MenuColorConfig
