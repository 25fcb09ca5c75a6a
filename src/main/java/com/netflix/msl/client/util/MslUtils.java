package com.netflix.msl.client.util;

import com.netflix.android.org.json.JSONArray;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.client.MslClient;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * MSL utility methods for validating the MSL client and performing some
 * common operations needed by the Android MSL client.
 *
 */
public final class MslUtils {

	/**
	 * Validates that the MSL channel is known and provides a URL.
	 *
	 * @param channel the MSL channel.
	 */
	public static void validate(final MslClient.Channel channel) throws IOException {
		// Fails fast with IllegalStateException when the channel or its URL is absent.
		if (channel == null) {
			throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
		} else if (channel.url == null) {
			throw new IllegalStateException("MSL URL not known! This should NOT happen!");
		} else {
			// Touch the URL so that an unusable one fails here.
			channel.url.openConnection();
		}

	}

	/**
	 * Convert an org.json JSONObject into a Java map.
	 * @param object JSON object.
	 * @return the Java map of all items contained in the JSON object.
     * @throws JSONException
     */
	public static Map<String, Object> toMap(final JSONObject object) throws JSONException {
		// Values are converted recursively, so nested objects become maps and JSON nulls become
		// null map values.
		final Map<String, Object> map = new HashMap<String, Object>();

		// keys() is untyped here, hence the cast to String on each key.
		final Iterator keysItr = object.keys();
		while(keysItr.hasNext()) {
			final String key = (String) keysItr.next();
			final Object value = toJavaValue(object.get(key));
			map.put(key, value);
		}
		return map;
	}

	/**
	 * Convert an org.json object to a Java object.
	 * JSONArray is converted to java.util.List.
	 * JSONObject is converted to java.util.Map.
	 * JSONObject.NULL is converted to null;
	 * @param object the JSON object
	 * @return the Java equivalent object.
     * @throws JSONException
     */
	private static Object toJavaValue(final Object object) throws JSONException {
		// JSONObject.NULL is compared by identity because it is the library's single null
		// sentinel.
		if (object == JSONObject.NULL)
			return null;
		else if (object instanceof JSONObject)
			return toMap((JSONObject) object);
		else if (object instanceof JSONArray)
			return toList((JSONArray) object);
		else
			return object;
	}

	/**
	 * @param array the JSON array.
	 * @return the java list.
     * @throws JSONException
     */
	private static List toList(final JSONArray array) throws JSONException {
		final List list = new ArrayList();
		// Order is kept: element i of the array becomes element i of the list.
		for(int i = 0; i < array.length(); i++) {
			list.add(toJavaValue(array.get(i)));
		}
		return list;
	}
}
