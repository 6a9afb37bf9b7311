/*
 * Carries one nullable url string and nothing else.
 */
package com.zomato.ui.lib.data.video

class ShareData(val url: String?)
