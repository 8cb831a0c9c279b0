/*
 * Wraps fastjson parsing, turning a JSON string into one object of a given class, a list of that
 * class, or a list of string-to-string maps; each method is a single static call that keeps no
 * state.
 */
package com.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.List;
import java.util.Map;

public class FastJsonUtil {
	public static <T> T getObject(String json, Class<T> zClass) {
		return JSON.parseObject(json, zClass);
	}

	public static <T> List<T> getList(String json, Class<T> zClass) {
		List<T> pojoList = JSON.parseArray(json, zClass);
		return pojoList;
	}

	public static List<Map<String, String>> getKeyMapsList(String fastjson) {

		List<Map<String, String>> lstMap = JSON.parseObject(fastjson,
				new TypeReference<List<Map<String, String>>>() {
				});
		return lstMap;
	}
}
