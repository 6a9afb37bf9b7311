/*
 * Payloads carrying a tracking ETA and, for a pip close event, an order id.
 */
package com.zomato.crystal.data

class MqttCrystalTrackingMessagePayload(val eta: String?)

class PipCloseEventData(val orderId: String?)
