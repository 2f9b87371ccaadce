/*
 * A web page screen whose URL comes from a processor chosen by the intent's "type" extra and built
 * from its "url" extra. generateUrl replaces mUrl with the processor's output unless login is
 * required and the user is not logged in. In that case mUrl is left as it was.
 */
package com.torderix.metro.base.webview;

import android.content.Intent;
import android.os.Bundle;

import com.torderix.metro.base.webview.process.IWebViewUriProcesser;
import com.torderix.metro.base.webview.process.ProcesserFactory;
import com.torderix.metro.sharedata.UserManager;

/**
 * 包含一些自定义处理的webview
 * 使用处理器设置处理逻辑
 */
public class BwtCustomWebviewActivity extends BwtWebviewActivity {

    private static final String KEY = "type";

    private IWebViewUriProcesser mWebViewUriProcesser;
    //是否需要用到用户信息。需要的话则先判断是否已经被登录。没登录则被拦截不跳转
    private boolean needLogin = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the processor is already set when the base class's
        // creation logic runs.
        preProcessIntent();
        super.onCreate(savedInstanceState);
    }

    //预处理
    private void preProcessIntent() {
        Intent intent = getIntent();
        // Both extras are passed as read. A missing "type" or "url" reaches the factory as null.
        setUrlPorcesser(ProcesserFactory.getProcess(intent.getStringExtra(KEY), getApplicationContext(), intent.getStringExtra("url")));
    }

    //设置处理器
    public void setUrlPorcesser(IWebViewUriProcesser paramsProcesser){
        this.mWebViewUriProcesser = paramsProcesser;
    }

    //根据代理设置是否需要登录
    public void setParamsByLogin(boolean needLogin){
        // Defaults to true. Setting it to false lets generateUrl build the URL for logged-out
        // users too.
        this.needLogin = needLogin;
    }

    //拼接处理
    @Override
    protected void generateUrl() {
        //若需要登录判断。但是用户未登录时不进行任何url处理
        if(!needLogin || UserManager.getInstance(this).isLogin())
            mUrl = mWebViewUriProcesser.generateUrl();
    }

}
