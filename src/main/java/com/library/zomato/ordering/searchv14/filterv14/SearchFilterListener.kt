/*
 * Declares an interface with no members, so implementing it adds no methods to a class.
 */
package com.library.zomato.ordering.searchv14.filterv14

interface SearchFilterListener
