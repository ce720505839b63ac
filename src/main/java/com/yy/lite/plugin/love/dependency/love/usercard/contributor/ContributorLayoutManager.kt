/*
 * Base for classes that lay out positioned contributor items; subclasses must fill data, while
 * release does nothing unless overridden.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor

/**
 * <p> 贡献榜item布局排列类
 */
abstract class ContributorLayoutManager {

    companion object {}

    /**
     * 填充数据，根据data显示列表
     */
    abstract fun inflateData(data: List<ContributorHolder.PositionedItem>)

    open fun release() {

    }

}
