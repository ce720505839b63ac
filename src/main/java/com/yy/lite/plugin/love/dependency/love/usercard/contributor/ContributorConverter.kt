/*
 * Declares a single step that turns a list of contributor ranks into positioned holder items.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor

/**
 * <p> 贡献榜转换类
 */
interface ContributorConverter {

    fun convert(data: List<ContributorRank>): List<ContributorHolder.PositionedItem>
}
