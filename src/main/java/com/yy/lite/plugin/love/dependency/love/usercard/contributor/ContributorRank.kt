/*
 * Value holding a user id, an amount and a rank type, where two ranks with the same three fields
 * are treated as equal.
 */
package com.yy.lite.plugin.love.dependency.love.usercard.contributor

class ContributorRank(private val uid: Long, private val amount: Int, private val rankType: Int = 0) {

    override fun toString(): String {
        return "uid: $uid; amount: $amount; rankType: $rankType"
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ContributorRank && uid == other.uid &&
                amount == other.amount &&
                rankType == other.rankType
    }

    override fun hashCode(): Int {
        // Folds the three fields with the usual multiplier of 31, so ranks that are equal under
        // equals always get the same hash.
        return (uid.hashCode() * 31 + amount.hashCode()) * 31 + rankType.hashCode()
    }

}
