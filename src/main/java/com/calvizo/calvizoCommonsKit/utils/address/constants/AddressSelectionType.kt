/*
 * Sources for opening address selection. QuickDeliveryLib sends the constant's name as the source.
 */
package com.calvizo.calvizoCommonsKit.utils.address.constants

enum class AddressSelectionType {
    SOURCE_FEED
}
