/*
 * Turns JSON text into objects with Gson: one object for a JSON object, or a list for a JSON
 * array. Empty or unreadable input gives null instead of an exception.
 */
package com.mg.core.base;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mg.core.utils.BaseViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明: 解析处理类
 **/
public class BaseParse {
    /**
     * 功能说明: 取JSOn对象
     *
     * @param inputString  JSOn字符串
     * @param _class       要哦处理的类
     * @param <T>          返回的类
     * @return 返回jSOn对象
     */
    public static <T> T getJsonObject(String inputString, Class<T> _class) {
        // Stays null when the input is empty or Gson throws.
        T jsonT = null;
        try {
            Gson gson = new Gson();
            if (!BaseViewUtil.isStrEmpty(inputString)) {
                jsonT = gson.fromJson(inputString, _class);
            }
        } catch (Exception e) {
        }
        return jsonT;
    }

    /**
     * 功能说明: 取JSON对象集合
     *
     * @param inputString JSON字符串
     * @param _class       要哦处理的类
     * @param <T>          返回的集合
     * @return 返回JSON对象集合
     */
    public static <T> List<T> getJsonList(String inputString, Class<T> _class) {
        List<T> listT = null;
        try {
            if (!BaseViewUtil.isStrEmpty(inputString)) {
                Gson gson = new Gson();
                listT = new ArrayList<>();
                // The array is first read as JsonObject elements through the type token, then each
                // element is mapped to the target class. A non-array input, an element that is not
                // an object, or a literal null input makes the call return null.
                ArrayList<JsonObject> jsonObjList = gson.fromJson(inputString, new ArrayListJsonObjectTypeToken().getType());
                for (JsonObject jsonObject : jsonObjList) {
                    listT.add(gson.fromJson(jsonObject, _class));
                }
            }
        } catch (Exception e) {
            // Any failure discards the partly filled list.
            listT = null;
        }
        return listT;
    }
}
