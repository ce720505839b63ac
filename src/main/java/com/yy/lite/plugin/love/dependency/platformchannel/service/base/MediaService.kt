package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import android.app.Activity
import android.content.Context
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.model.AlbumImageAsset

/**
 * 地理位置信息和相册选择
 */
abstract class LocationAlbumService : ServiceBase() {
    /**
     * 调用原生的定位功能，并传给native
     * @param context 上下文
     * @param token 当前次调用的搜索关键词
     * @param lang 编码
     * @param latitude 纬度
     * @param longitude 经度
     * @param accuracy 精确度
     */
    abstract fun queryLocation(context: Context, token: String, lang: String, latitude: Double, longitude: Double, accuracy: Double, callback: (String) -> Unit)

    /**
     * 从相册中选取图片
     * @param maxSize 选取的最大图片数
     * @param callback 回调选取成功的图片的list
     */
    abstract fun pickAlbum(maxSize: Long?, callback: FlyCallback<MutableList<AlbumImageAsset>?>?, activity: Activity?)


    /**
     * 保存图片路径
     * @param filePathList 图片文件的path列表
     * @param callback 回调成功保存的图片的URl
     */
    abstract fun uploadImages(filePathList: MutableList<String>?, callback: FlyCallback<MutableList<String>?>?)
}
