/*
 * An interface that declares no methods, so any class can implement it.
 */
package com.library.zomato.ordering.menucart.filter

interface MenuFilterListener
