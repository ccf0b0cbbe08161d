/*
 * Carries the ArrayList<JsonObject> type to Gson so BaseParse.getJsonList can read JSON arrays.
 */
package com.mg.core.base;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class ArrayListJsonObjectTypeToken extends TypeToken<ArrayList<JsonObject>> {
}
