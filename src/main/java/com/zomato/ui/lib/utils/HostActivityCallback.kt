/*
 * A marker interface with no methods; implementing it adds no behavior.
 */
package com.zomato.ui.lib.utils

interface HostActivityCallback
