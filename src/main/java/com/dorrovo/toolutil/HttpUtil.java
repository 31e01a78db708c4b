package com.dorrovo.toolutil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Plain HTTP POST to the shop backend. Callers run it on worker threads and pass the reply through
 * URLDecoder.decode, so it throws nothing and never returns null.
 */
public final class HttpUtil {

	private static final String TAG = "HttpUtil";

	private static final int TIMEOUT = 15000;

	private HttpUtil() {
	}

	/**
	 * Posts body (raw or URL-encoded request XML) as UTF-8 and returns the reply body, which the
	 * backend sends URL-encoded. A gzip reply is unpacked. On any failure returns an encoded
	 * failure envelope, so callers show the error message.
	 */
	public static String postCompressed(String url, String body) {
		try {
			return post(url, body, null, true);
		} catch (Exception e) {
			LogUtil.error(TAG, "postCompressed " + url + " failed: " + e);
			try {
				return URLEncoder.encode("<CM><Result>0</Result><ErrorMsg>网络异常</ErrorMsg></CM>", "UTF-8");
			} catch (Exception e1) {
				return "";
			}
		}
	}

	/**
	 * Posts an already form-encoded body with the extra request headers; returns the reply body,
	 * or null on failure.
	 */
	public static String postForm(String url, String body, Map headers) {
		try {
			return post(url, body, headers, false);
		} catch (Exception e) {
			LogUtil.error(TAG, "postForm " + url + " failed: " + e);
			return null;
		}
	}

	private static String post(String url, String body, Map headers, boolean gzip) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			if (gzip) {
				conn.setRequestProperty("Accept-Encoding", "gzip");
			}
			if (headers != null) {
				for (Iterator it = headers.entrySet().iterator(); it.hasNext();) {
					Map.Entry header = (Map.Entry) it.next();
					conn.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
				}
			}
			byte[] data = body.getBytes("UTF-8");
			conn.setFixedLengthStreamingMode(data.length);
			OutputStream os = conn.getOutputStream();
			os.write(data);
			os.close();

			InputStream is = conn.getInputStream();
			if ("gzip".equalsIgnoreCase(conn.getContentEncoding())) {
				is = new GZIPInputStream(is);
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			is.close();
			return new String(out.toByteArray(), "UTF-8");
		} finally {
			conn.disconnect();
		}
	}
}
