/*
 * Carries a CurrencyType and a Double balance and converts them to and from a map. The currency is
 * written as its enum ordinal and read back by index into values(). Null fields are omitted, and
 * absent keys stay null.
 */
package com.yy.mobile.gen.model;

import com.yy.mobile.gen.base.MapConvertible;

import java.util.HashMap;
import java.util.Map;

//钱包
public class WalletInfo implements MapConvertible {

    public CurrencyType currencyType;

    public Double balance;

    
    public WalletInfo() { }

    public WalletInfo(CurrencyType currencyType, Double balance) {
        this.currencyType = currencyType;
        this.balance = balance;
    }

    @Override
    public String toString() {
        return "WalletInfo{" + 
        "currencyType:" + currencyType + 
        ",balance:" + balance + 
        ",}";
    }

    @Override
    public HashMap toMap() {
        HashMap<String, Object> map = new HashMap();
        if(currencyType != null) {
            map.put("currencyType", currencyType.ordinal());
        }
        if(balance != null) {
            map.put("balance", balance);
        }
        return map;
    }

    public static WalletInfo fromMap(final Map map) {
        WalletInfo model = new WalletInfo();
        if(map.get("currencyType") != null) {
            // The stored ordinal must be an Integer inside the range of CurrencyType's constants,
            // or the cast or the array lookup throws.
            int e = map.get("currencyType") == null ? 0 : (int) map.get("currencyType");
            model.currencyType = CurrencyType.values()[e];
        }
        if(map.get("balance") != null) {
            // Only a Double passes; a balance of 10 stored as an Integer throws
            // ClassCastException.
            model.balance = (Double) map.get("balance");
        }
        return model;
    }
}
