package com.yy.lite.plugin.love.dependency.platformchannel.service.base

import com.yy.lite.plugin.love.dependency.platformchannel.service.ServiceBase

/**
 * 录音服务，用于管理录音相关逻辑
 */
abstract class RecorderService : ServiceBase() {
    /**
     * 用于录音过程的准备工作，录音前就会调用此方法，其中包括了创建录音文件
     */
    abstract fun prepare()

    /**
     * 开始录音
     */
    abstract fun startRecording(path: String, audioSource: Int, maxAmplitude: Float, sleepInterval: Int)

    /**
     * 停止录音
     */
    abstract fun stopRecording()

    /**
     * 录音暂停
     */
    abstract fun pause()

    /**
     * 设置音频输出格式
     * @param format
     */
    abstract fun setFormat(format: String)

    /**
     * 恢复录制
     */
    abstract fun resume()

    /**
     * 尝试释放录音资源
     */
    abstract fun release()

    /**
     * 设置输出路径
     * @param path
     */
    abstract fun setOutputPath(path: String)
}
