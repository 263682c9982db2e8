/*
 * Converts data between org.json values and the React Native bridge types in both directions,
 * recursing into nested objects and arrays. JSON goes to WritableMap and WritableArray, while
 * ReadableMap and ReadableArray come back either as plain HashMap and ArrayList values or as
 * JSONObject and JSONArray. Numbers keep an integer or floating form where the source type tells
 * them apart. Null entries are handled differently in each direction.
 */
package com.ixtevo.shownow.react

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableType
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import org.json.JSONArray
import org.json.JSONObject

object ReactUtils {
    /**
     * Float, Long and Double values are written as doubles and any other Number as an int, so a
     * Long of 3000000000 becomes 3.0E9 while an Integer of 5 stays 5. Keys follow the order of
     * json.keys().
     */
    fun jsonToReact(json: JSONObject): WritableMap? {
        if (JSONObject.NULL == json) {
            return null
        }
        val writableMap = Arguments.createMap()
        var iterator = json.keys()
        while(iterator.hasNext()) {
            val key = iterator.next()
            val value= json[key]
            if (value is Float || value is Long || value is Double) {
                writableMap.putDouble(key, json.getDouble(key))
                continue
            } else if (value is Number) {
                writableMap.putInt(key, json.getInt(key))
                continue
            }
            when(value) {
                is Boolean ->{
                    writableMap.putBoolean(key, json.getBoolean(key))
                }
                is String->{
                    writableMap.putString(key, json.getString(key))
                }
                is JSONObject -> {
                    // Nested objects and arrays recurse through the two jsonToReact overloads.
                    writableMap.putMap(key, jsonToReact(json.getJSONObject(key)))
                }
                is JSONArray -> {
                    writableMap.putArray(key, jsonToReact(json.getJSONArray(key)))
                }
                // This branch compares by equality, so it matches the JSONObject.NULL sentinel and
                // writes an explicit null for the key; a value of any other type matches no branch
                // and the key is left out.
                JSONObject.NULL -> {
                    writableMap.putNull(key)
                }
            }
        }
        return writableMap
    }

    /**
     * A null array gives an empty list. Otherwise the result has the same size, and Null entries
     * keep their place as null.
     */
    fun reactToArray(array: ReadableArray?): ArrayList<Any?> {
        val resultArray = array ?: return arrayListOf()
        // 按下标写入，先用 null 占满每个位置
        val data = ArrayList<Any?>(List(resultArray.size()) { null })
        (0 until resultArray.size()).forEach {
            when (resultArray.getType(it)) {
                ReadableType.Array -> data[it] = reactToArray(resultArray.getArray(it))
                ReadableType.Map -> data[it] = reactToHashMap(resultArray.getMap(it))
                // A null string from the bridge becomes an empty string.
                ReadableType.String -> data[it] = resultArray.getString(it) ?: ""
                ReadableType.Number -> {
                    // getDouble is used only when getInt throws; otherwise the number is stored as
                    // an Int.
                    data[it] = try {
                        resultArray.getInt(it)
                    } catch (e: Exception) {
                        resultArray.getDouble(it)
                    }
                }
                ReadableType.Boolean -> data[it] = resultArray.getBoolean(it)
                else-> {
                    //ReadableType.Null
                }
            }
        }

        return data
    }

    /**
     * Mirrors the JSONObject overload element by element, pushing in index order; a null array
     * gives null rather than an empty array.
     */
    fun jsonToReact(array: JSONArray?): WritableArray? {
        if (array == null) {
            return null
        }
        val writableArray = Arguments.createArray()
        (0 until array.length()).forEach {
            var obj  = array.get(it)
            if (obj is Float || obj is Long || obj is Double) {
                writableArray.pushDouble(array.getDouble(it))
                return@forEach
            } else if(obj is Number){
                writableArray.pushInt(array.getInt(it))
                return@forEach
            }
            when(obj){
                is Boolean -> {
                    writableArray.pushBoolean(array.getBoolean(it))
                }
                is JSONObject -> writableArray.pushMap(jsonToReact(array.getJSONObject(it)))
                is JSONArray -> writableArray.pushArray(jsonToReact(array.getJSONArray(it)))
                is String -> writableArray.pushString(array.getString(it))
                JSONObject.NULL ->writableArray.pushNull()
            }
        }
        return writableArray
    }

    /**
     * Unlike reactToArray, entries of Null type are skipped by continue, so their key is absent:
     * {a: null, b: 1} gives a map holding only b. A null map gives an empty HashMap.
     */
    fun reactToHashMap(map: ReadableMap?): HashMap<String, Any?> {
        val readableMap = map ?: return hashMapOf<String, Any?>()
        val iterator = readableMap.keySetIterator()
        val data = hashMapOf<String, Any?>()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val value:Any? = when (readableMap.getType(key)) {
                ReadableType.Array -> reactToArray(readableMap.getArray(key))
                ReadableType.Map -> reactToHashMap(readableMap.getMap(key))
                ReadableType.String ->  readableMap.getString(key) ?: ""
                ReadableType.Number -> {
                    try {
                        readableMap.getInt(key)
                    } catch (e: Exception) {
                        readableMap.getDouble(key)
                    }
                }
                ReadableType.Boolean ->  readableMap.getBoolean(key)
                else -> {
                    continue
                }
            }
            data[key] = value
        }

        return data
    }


    /**
     * Number and Boolean entries are put directly, and return@forEach skips the shared put at the
     * end. The other types set obj, and Null becomes JSONObject.NULL so that indexes stay aligned.
     */
    fun reactToJSON(array: ReadableArray?): JSONArray{
        val resultArray = array ?: return JSONArray()
        val data = JSONArray()
        (0 until resultArray.size()).forEach {
            val obj = when (resultArray.getType(it)) {
                ReadableType.Array -> reactToJSON(resultArray.getArray(it))
                ReadableType.Map -> reactToJSON(resultArray.getMap(it))
                ReadableType.String -> resultArray.getString(it)
                ReadableType.Number -> {
                    try {
                        data.put(resultArray.getInt(it))
                    } catch (e: Exception) {
                        data.put(resultArray.getDouble(it))
                    }
                    return@forEach
                }
                ReadableType.Boolean -> {
                    data.put(resultArray.getBoolean(it))
                    return@forEach
                }
                ReadableType.Null -> JSONObject.NULL
            }
            data.put(obj)
        }
        return data
    }

    /**
     * As in the array version, Number and Boolean keys are put directly and continue past the
     * shared put. Null keys are kept as JSONObject.NULL, unlike in reactToHashMap. JSONObject.put
     * throws JSONException for a NaN or infinite double, hence the declared exception.
     */
    @Throws(org.json.JSONException::class)
    fun reactToJSON(map: ReadableMap?): JSONObject{
        val readableMap = map ?: return JSONObject()
        val iterator = readableMap.keySetIterator()
        val data = JSONObject()
        while (iterator.hasNextKey()) {
            val key = iterator.nextKey()
            val type = readableMap.getType(key)
            val value:Any? = when (type) {
                ReadableType.Array -> reactToJSON(readableMap.getArray(key))
                ReadableType.Map -> reactToJSON(readableMap.getMap(key))
                ReadableType.String ->  readableMap.getString(key)
                ReadableType.Number -> {
                    try {
                        data.put(key, readableMap.getInt(key))
                        continue
                    } catch (e: Exception) {
                        data.put(key, readableMap.getDouble(key))
                        continue
                    }
                }
                ReadableType.Null -> JSONObject.NULL
                ReadableType.Boolean -> {
                    data.put(key, readableMap.getBoolean(key))
                    continue
                }
            }
            data.put(key, value)
        }

        return data
    }
}
