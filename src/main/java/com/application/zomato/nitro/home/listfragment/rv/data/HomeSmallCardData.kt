/*
 * One small home card as a list row: title, subtitle, count, image and click urls, tag, type and
 * tracking id.
 */
package com.application.zomato.nitro.home.listfragment.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HomeSmallCardData(
    val title: String?,
    val subtitle: String?,
    val count: Int,
    val imageUrl: String?,
    val clickUrl: String?,
    val tag: String?,
    val type: Int,
    val trackingId: String?
) : UniversalRvData
