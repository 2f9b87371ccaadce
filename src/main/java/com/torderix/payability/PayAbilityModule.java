/*
 * Pushes configuration into the BwtPayManager singleton: the debug flag from the module register,
 * the WeChat sign and pay app ids from manifest metadata, and the CMB app id and H5 domain from
 * the appInfo section of the module config. It must run before any pay or sign call, because
 * BwtPayManager reads these fields when it launches one.
 */
package com.torderix.payability;

import android.content.Context;

import com.torderix.metro.tools.CommonUtil;
import com.torderix.modulemanager.BwtAutoModuleRegister;
import com.torderix.modulemanager.BwtConfigPath;

public class PayAbilityModule {

    public void init(Context context) {
        //设置调试等模式
        BwtPayManager.getInstance().setDebug(BwtAutoModuleRegister.debug);
        //设置微信签约appId
        BwtPayManager.getInstance().setWechatSignId(CommonUtil.getMetadata(context, "WEIXIN_SIGN_ID"));
        //设置微信支付appId
        BwtPayManager.getInstance().setWechatPayId(CommonUtil.getMetadata(context,"WEIXIN_PAY_ID"));
        //获取招商一网通AppId
        String cmbAppId= BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("appInfo").appPath("cmbAppId").toString());
        //设置招商一网通AppId
        BwtPayManager.getInstance().setCMBAppId(cmbAppId);
        //招行H5地址的域名设置(指向后台替身)
        BwtPayManager.getInstance().setCMBDomain(BwtAutoModuleRegister.getInstance().getConfig().get(new BwtConfigPath().appPath("appInfo").appPath("cmbDomain").toString()));
    }

}
