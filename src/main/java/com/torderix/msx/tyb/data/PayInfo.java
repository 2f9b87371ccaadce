package com.torderix.msx.tyb.data;

import java.io.Serializable;
import java.util.List;

/**
 * The user's payment side: whether the real name is certified and the bound payment methods, in
 * the user's order of use.
 */
public class PayInfo implements Serializable {

    private boolean certified;

    private List<PayAccount> methodList;

    public boolean isCertified() {
        return certified;
    }

    public void setCertified(boolean certified) {
        this.certified = certified;
    }

    public List<PayAccount> getMethodList() {
        return methodList;
    }

    public void setMethodList(List<PayAccount> methodList) {
        this.methodList = methodList;
    }
}
