/*
 * An empty class with no fields, constructor arguments or behavior.
 */
package com.zomato.ui.lib.organisms.snippets.video.data

class BaseVideoData
