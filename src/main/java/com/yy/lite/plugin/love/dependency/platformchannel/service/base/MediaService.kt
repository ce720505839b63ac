package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import android.app.Activity
import android.content.Context
import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.model.AlbumImageAsset

/**
 * 图片模糊、相册选择和图片上传
 */
abstract class MediaService : ServiceBase() {
    /**
     * 模糊图片并保存，回调保存的文件路径
     * @param context 上下文
     * @param imageUrl 图片地址
     * @param filePath 保存路径
     * @param height 高
     * @param width 宽
     * @param radius 模糊半径
     */
    abstract fun renderBlurImage(context: Context, imageUrl: String, filePath: String, height: Double, width: Double, radius: Double, callback: (String) -> Unit)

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
