/*
 * An empty marker interface with no members of its own.
 */
package com.zomato.android.zcommons.viewModels

interface ViewModelContract
