/*
 * Helpers that read a URL's query keys through android.net.Uri. They also append extra parameters
 * to a URL without touching keys it already has.
 */
package com.yunos.tv.edu.bundle.other.util;

import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Set;

public class UrlUtils {

	public static Set<String> getQueryParameterNames(String url) {
		if (TextUtils.isEmpty(url)) {
			// Null or empty input gives null rather than an empty set.
			return null;
		}
		Uri uri = Uri.parse(url);
		return uri.getQueryParameterNames();
	}

	public static String appendQueryParams(String url, Map<String, String> params) {

		if (TextUtils.isEmpty(url) || null == params || params.isEmpty()) {
			return url;
		}

		StringBuilder urlB = new StringBuilder(url);
		Set<String> queryKeys = getQueryParameterNames(url);
		// noparam is true when the URL has no query keys, and it decides whether a "?" is added
		// before the first pair.
		boolean noparam = queryKeys == null || queryKeys.isEmpty();

		if (noparam) {
			urlB.append("?");
		}

		boolean appendSuccess = false;

		for (Map.Entry<String, String> entry : params.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			// Empty keys are skipped, and so are keys already present in the URL, so existing
			// values win.
			if (TextUtils.isEmpty(key) || queryKeys.contains(key)) {
				continue;
			}

			if (urlB.lastIndexOf("?") != urlB.length() - 1) {
				urlB.append("&");
			}
			try {
				if (!TextUtils.isEmpty(value)) {
					// Only non-empty values are UTF-8 encoded; a null value is written as "key="
					// with nothing after it.
					value = URLEncoder.encode(value, "UTF-8");
				}
				urlB.append(key + "=" + (value == null ? "" : value));
				appendSuccess = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// drop the trailing "?" again when nothing was appended
		if (noparam && !appendSuccess) {
			int len = urlB.length();
			urlB = urlB.replace(len - 1, len, "");
		}

		return urlB.toString();
	}
}
