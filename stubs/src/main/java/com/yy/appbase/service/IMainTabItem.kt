// Stand-in for the host app's main tab item API.
package com.yy.appbase.service

interface IMainTabItem {
    var id: Int
    var previewText: String
    var selectShowRed: Int
    var selectSubscript: String
    var selectTabName: String
    var selectUrlIcon: String
    var showGif: String
    var showRed: Int
    var subscript: String
    var tabName: String
    var tag: String
    var urlIcon: String
}
