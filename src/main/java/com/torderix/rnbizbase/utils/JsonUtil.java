/*
 * Parses JSON text into a map of its top-level object, keeping each number as its exact source
 * text. stringToMap walks the top-level entries and hands nested arrays and objects to
 * JsonToObject, which rebuilds them and turns numbers sitting directly in a rebuilt object into
 * string primitives. objectToString turns one parsed value back into plain text. Neither parsing
 * method throws: a parse error is printed, and an empty map or JsonNull is returned.
 */
package com.torderix.rnbizbase.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

/**
 * 将 JSON 字符串转换为 Map，数值以字符串形式保留原样
 */
public class JsonUtil {

    /**
     * An unparsable text gives {}, and so does a text whose top level is not an object, e.g.
     * "[1,2]". Numbers and strings become Strings, while arrays, objects and booleans stay
     * JsonElements. Keys whose value is JSON null match no branch and are left out.
     */
    public static Map<String, Object> stringToMap(String myJsonString) {
        Map<String, Object> map = new HashMap<String, Object>();
        try {
            JsonElement object = new JsonParser().parse(myJsonString);
            if (object instanceof JsonObject) {
                JsonObject myObject = object.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : myObject.entrySet()) {
                    String key = entry.getKey();
                    JsonElement value = entry.getValue();
                    if (value instanceof JsonArray) {
                        map.put(key, JsonToObject(value));
                    } else if (value instanceof JsonObject) {
                        map.put(key, JsonToObject(value));
                    } else if (value instanceof JsonPrimitive) {
                        JsonPrimitive target = value.getAsJsonPrimitive();
                        // Gson keeps a parsed number's source text, so toString returns it
                        // unchanged: 1.50 stays "1.50", and 12345678901234567890 keeps every digit
                        // instead of going through a double or long.
                        if (target.isNumber()) {
                            //采用此方法才能原样返回
                            map.put(key, target.getAsNumber().toString());
                        } else if (target.isString()) {
                            map.put(key, target.getAsString());
                        } else {
                            // Only booleans reach this branch, and they are stored as the
                            // JsonPrimitive itself rather than as a String.
                            map.put(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * In an array, elements that are arrays or objects are copied recursively and other elements
     * are added as they are. In an object, a number member becomes a string primitive of its
     * source text, and nested arrays and objects are added unchanged. Any other input, such as a
     * primitive, returns JsonNull.
     */
    private static JsonElement JsonToObject(JsonElement gsonElement) {
        JsonElement obj = JsonNull.INSTANCE;
        try {
            if (gsonElement instanceof JsonArray) {
                obj = new JsonArray();
                JsonArray objAry = gsonElement.getAsJsonArray();
                for (JsonElement temp : objAry) {
                    if (temp instanceof JsonArray) {
                        ((JsonArray) obj).add(JsonToObject(temp));
                    } else if (temp instanceof JsonObject) {
                        ((JsonArray) obj).add(JsonToObject(temp));
                    } else {
                        ((JsonArray) obj).add(temp);
                    }
                }
            } else if (gsonElement instanceof JsonObject) {
                obj = new JsonObject();
                JsonObject myObject = gsonElement.getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : myObject.entrySet()) {
                    String key = entry.getKey();
                    JsonElement value = entry.getValue();
                    if (value instanceof JsonArray) {
                        ((JsonObject) obj).add(key, value);
                    } else if (value instanceof JsonObject) {
                        ((JsonObject) obj).add(key, value);
                    } else if (value instanceof JsonPrimitive) {
                        JsonPrimitive target = value.getAsJsonPrimitive();
                        if (target.isNumber()) {
                            //采用此方法才能原样返回
                            ((JsonObject) obj).add(key, new JsonPrimitive(target.getAsNumber().toString()));
                        } else {
                            ((JsonObject) obj).add(key, value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;

    }

    /**
     * Gives "" for null, "true" or "false" for booleans, a number's source text and a string's
     * content without quotes. Anything else goes through toString, so a JsonObject yields its JSON
     * text and JsonNull yields "null".
     */
    public static String objectToString(Object value) {
        String valueStr = "";
        if (value != null) {
            if (value instanceof JsonPrimitive) {
                JsonPrimitive target = (JsonPrimitive) value;
                if (target.isBoolean()) {
                    valueStr = valueStr + target.getAsBoolean();
                } else if (target.isNumber()) {
                    valueStr = target.getAsNumber().toString();
                } else if (target.isString()) {
                    valueStr = target.getAsString();
                }
            } else {
                valueStr = value.toString();
            }
        }
        return valueStr;
    }
}
