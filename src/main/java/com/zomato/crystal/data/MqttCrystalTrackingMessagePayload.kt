package com.zomato.crystal.data

/** A live update of an order's tracking: the rider's time to arrive. */
class MqttCrystalTrackingMessagePayload(val eta: String?)

/** The order's picture-in-picture view was closed. */
class PipCloseEventData(val orderId: String?)
