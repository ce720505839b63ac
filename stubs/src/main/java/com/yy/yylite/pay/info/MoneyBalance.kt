// Stand-in for the host app's wallet: balance in cents, and amounts by kind of money.
package com.yy.yylite.pay.info

data class MoneyBalance(
    val amount: Long = 0,
    val balance: Long = 0,
    val infos: Map<Int, List<PayMoneyInfo>>? = null
)
