/*
 * Implements MediaService. Blur rendering hands its arguments and callback to a new
 * BlurTransformation on each call. pickAlbum and uploadImages call onSuccess straight away with a
 * new empty list.
 */
package com.yy.lite.plugin.love.dependency.base.serviceimpl

import android.app.Activity
import android.content.Context
import com.yy.lite.plugin.love.dependency.platformchannel.service.base.MediaService
import com.yy.lite.plugin.love.utils.blur.BlurTransformation
import com.yy.mobile.gen.base.FlyCallback
import com.yy.mobile.gen.model.AlbumImageAsset

class MediaServiceImpl : MediaService() {

    companion object {
    }

    override fun renderBlurImage(
        context: Context,
        imageUrl: String,
        filePath: String,
        height: Double,
        width: Double,
        radius: Double,
        callback: ((String) -> Unit)
    ) {
        BlurTransformation().blur(
            context,
            imageUrl,
            filePath,
            height,
            width,
            radius,
            callback
        )
    }

    override fun pickAlbum(
        maxSize: Long?,
        flyCallback: FlyCallback<MutableList<AlbumImageAsset>?>?,
        activity: Activity?
    ) {
        // When flyCallback is null, no callback is made at all.
        val list = mutableListOf<AlbumImageAsset>()
        flyCallback?.onSuccess(list)
    }

    /**
     * 上传批量文件
     */
    override fun uploadImages(
        filePaths: MutableList<String>?,
        flyCallback: FlyCallback<MutableList<String>?>?
    ) {
        // The file paths are not read; the callback receives an empty list whatever was passed in.
        val list = mutableListOf<String>()
        flyCallback?.onSuccess(list)
    }
}
