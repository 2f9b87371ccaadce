package com.torderix.metro.mine.common.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's accounts with their balances, as getAccountInfo returns them.
 */
public class AccountResult {

    @SerializedName("accounts")
    private List<Accounts> accounts;

    public List<Accounts> getAccounts() {
        return accounts;
    }

    /**
     * One account. Type 1 counts rides (the meter), type 2 holds money in cents.
     */
    public static class Accounts {
        @SerializedName("account_type")
        private int accountType;
        @SerializedName("balance")
        private int balance;
        /**
         * True for the account rides are paid from.
         */
        @SerializedName("is_default")
        private boolean defaultAccount;

        public int getAccountType() {
            return accountType;
        }

        public int getBalance() {
            return balance;
        }

        public boolean isDefaultAccount() {
            return defaultAccount;
        }
    }
}
