package com.torderix.sdk.cashier.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * json和对象相互转换工具类
 */
@SuppressWarnings("ALL")
public class JsonUtils {

    private static final Gson serializer = new Gson();

    /**
     * Object to Json
     *
     * @param serializable 要序列化的对象
     * @return 序列化后的数据
     */
    public static String toJson(Map serializable) {
        return serializer.toJson(serializable);
    }

    /**
     * Object to Json
     *
     * @param o 要序列化的对象
     * @return 序列化后的数据
     */
    public static String toJson(Object o) {
        return serializer.toJson(o);
    }

    /**
     * 反序列化 json to bean
     *
     * @param jsonStr 被转化的Json串
     * @param clz     目标对象的接收类
     * @return 反序列化得到的bean
     */
    public static <T> T fromJson(String jsonStr, Class<T> clz) {
        try {
            return serializer.fromJson(jsonStr, clz);
        } catch (Exception e) {
            logError("fromJson<String ,Class>: " + jsonStr + "\n" + e.getMessage());
        }
        return null;
    }

    /**
     * 反序列化 Json To Bean
     * <p>可以根据type解析出List<T>为泛型的对象,譬如User</p>
     *
     * @param jsonStr 被转化的Json串
     * @param type    目标对象的接收类型
     * @return 反序列化得到的bean
     */
    public static <T> T fromJson(String jsonStr, Type type) {
        try {
            return serializer.fromJson(jsonStr, type);
        } catch (Exception e) {
            logError("fromJson<String ,Type>: " + jsonStr + "\n" + e.getMessage());
        }
        return null;
    }

    private static void logError(String msg) {
        CommonUtils.logThread(" {Serializer} " + msg);
    }
}
