// Stand-in for the host app's amount of one kind of money.
package com.yy.yylite.pay.info

data class PayMoneyInfo(val amount: Long)
