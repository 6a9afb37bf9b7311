/*
 * Declares MenuFilterHelper with no fields, methods or state.
 */
package com.library.zomato.ordering.menucart.filter

class MenuFilterHelper
