/*
 * Wraps a UserSecret parsed from JSON, hands out its voucher numbers one at a time and checks that
 * its key pair is present. The factory parses the JSON and also records whether the raw text
 * mentioned "voucher_no_list". That flag gates every voucher lookup. getVoucherNo removes the
 * voucher it returns from the wrapped object, so a later stringfyUserSecret serializes the
 * shortened list.
 */
package com.torderix.dysdk.qrcode.entity.helper;

import com.torderix.dysdk.qrcode.entity.UserSecret;
import com.torderix.dysdk.qrcode.function.FunctionalTypes;
import com.torderix.dysdk.qrcode.log.JsonUtil2;
import com.torderix.dysdk.qrcode.log.QrCodeSdkUtil;
import com.torderix.dysdk.qrcode.log.ValidateUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserSecretHelpr {


    private UserSecret userSecret;

    /**
     * Set from the raw JSON text by the factory; stays false for a helper built from empty input.
     */
    private boolean hasVoucherNoListProps;




    private UserSecretHelpr(UserSecret userSecret) {
        this.userSecret = userSecret;
    }

    /**
     * Empty input gives a helper around null, whose voucher and validity checks then return false.
     * Otherwise the parsed object is wrapped and the flag is computed from the same string.
     */
    public static final UserSecretHelpr generateUserSecretHelper(String userSecretJson) {
        if (ValidateUtil.isEmpty(userSecretJson)) {
            return new UserSecretHelpr(null);
        } else {
            UserSecret us = JsonUtil2.fromJson(userSecretJson, UserSecret.class);
            UserSecretHelpr ush = new UserSecretHelpr(us);

            ush.setHasVoucherNoListProps(hasVoucherNoListProps(userSecretJson));

            return ush;
        }
    }

    /**
     * A substring search on the raw text rather than a JSON lookup, so it is true when the name
     * appears anywhere after the first character.
     */
    public static final boolean hasVoucherNoListProps(String userSecretJson) {
        return  ValidateUtil.isNotEmpty(userSecretJson)  && userSecretJson.indexOf("voucher_no_list") > 0;
    }
    private final FunctionalTypes.BooleanSupplier isUserSecretExist = () -> {
        return !ValidateUtil.isNull(userSecret) ;
    };

    private static void log(String msg) {
       QrCodeSdkUtil.logDebug("UserSecretHelpr: " +  msg);
    }

    public UserSecret getUserSecret() {
        return userSecret;
    }

    /**
     * Takes the first voucher and stores the rest back into the secret. For example, with
     * ["A","B"] successive calls return "A", then "B", then null once the array is empty.
     */
    public String getVoucherNo() {
        FunctionalTypes.StringSupplier gvn = () -> {
            if(!hasUnuseVoucherNo()) {
                return null;
            }
            String[] voucherNoList = userSecret.getVoucherNoList();
            // copy into a resizable list so the first voucher can be removed
            List<String> vnl = new ArrayList<>(Arrays.asList(voucherNoList)) ;
            String voucherNo = vnl.remove(0);
            String[] current = new String[vnl.size()];
            vnl.toArray(current);
            userSecret.setVoucherNoList(current);
            return voucherNo;
        };
        String voucherNo =  gvn.getAsString();
        log("getVoucherNo-->: " +  voucherNo);
        return voucherNo;
    }

    /**
     * True only when a secret exists, the raw JSON mentioned the voucher list, and the array is
     * non-null with at least one entry.
     */
    public boolean hasUnuseVoucherNo() {

        if(!isUserSecretExist.getAsBoolean()) {
            return false;
        }
        if(!isHasVoucherNoListProps()) {
            return false;
        }
        return ValidateUtil.isNotNull(userSecret.getVoucherNoList()) && userSecret.getVoucherNoList().length > 0;
    }

    public boolean isHasVoucherNoListProps() {
        return hasVoucherNoListProps;
    }


    /**
     * Needs a wrapped secret whose private and public secrets are both non-empty.
     */
    public final boolean isUserSecretValid() {
        return isUserSecretExist.getAsBoolean()
                && ValidateUtil.isNotEmpty(userSecret.getPrivateSecret())
                && ValidateUtil.isNotEmpty(userSecret.getPublicSecret());
    }

    public void setHasVoucherNoListProps(boolean hasVoucherNoListProps) {
        this.hasVoucherNoListProps = hasVoucherNoListProps;
    }



    public String stringfyUserSecret() {
        return JsonUtil2.toJson(userSecret);
    }

}
