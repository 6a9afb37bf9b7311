/*
 * Marker interface that every row model shown by the adapters implements.
 */
package com.zomato.ui.atomiclib.utils.rv.data

interface UniversalRvData
