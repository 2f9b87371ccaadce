package com.torderix.yisdk.ddh;

import java.util.Map;

/**
 * Implemented by the host to fetch server data for a code. The result goes back through
 * getQrCodeContinue.
 */
public interface IGetInfoFromDDHServer {
    /**
     * SDK需要 去服务器端 获取一个 二维码。SDK 根据服务器信息 自己生成二维码。
     * @param dataMap 需要返回的内容
     */
    void needGetInfoFromDDHServer(Map<String, String> dataMap);
}
