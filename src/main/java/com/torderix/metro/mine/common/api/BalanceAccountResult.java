package com.torderix.metro.mine.common.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's balance accounts, as getBalanceAccountList returns them.
 */
public class BalanceAccountResult {

    @SerializedName("accounts")
    private List<AccountInfo> accounts;

    public List<AccountInfo> getAccounts() {
        return accounts;
    }
}
