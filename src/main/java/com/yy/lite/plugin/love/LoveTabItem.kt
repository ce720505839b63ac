/*
 * Mutable IMainTabItem holder whose properties all have defaults: id 1, tag "live", zero red-dot
 * flags and empty strings elsewhere.
 */
package com.yy.lite.plugin.love

import com.yy.appbase.service.IMainTabItem

class LoveTabItem(
    var barTopRightUrl: String = "",
    override var id: Int = 1,
    override var previewText: String = "",
    override var selectShowRed: Int = 0,
    override var selectSubscript: String = "",
    override var selectTabName: String = "",
    override var selectUrlIcon: String = "",
    override var showGif: String = "",
    override var showRed: Int = 0,
    override var subscript: String = "",
    override var tabName: String = "",
    override var tag:String = "live",
    override var urlIcon: String = ""
) : IMainTabItem
