package com.dorrovo.toolutil;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
// a plain Application: nothing here needs the app's own
@Config(application = android.app.Application.class)
public class HttpUtilTest {

	private static final String REPLY = "<CM><MessageType>AddCarRsp</MessageType><Result>1</Result><ErrorMsg>a+b 成功</ErrorMsg></CM>";

	@Test
	public void postCompressedGoesThroughTheProxySettings() throws Exception {
		final String[] seen = new String[3];
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				seen[0] = ex.getRequestMethod() + " " + ex.getRequestURI();
				seen[1] = ex.getRequestHeaders().getFirst("Accept-Encoding");
				seen[2] = new String(readAll(ex.getRequestBody()), "UTF-8");
				ex.getResponseHeaders().set("Content-Encoding", "gzip");
				ex.sendResponseHeaders(200, 0);
				OutputStream os = new GZIPOutputStream(ex.getResponseBody());
				os.write(URLEncoder.encode(REPLY, "UTF-8").getBytes("UTF-8"));
				os.close();
			}
		});
		server.start();
		String oldHost = System.getProperty("http.proxyHost");
		String oldPort = System.getProperty("http.proxyPort");
		try {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
			String body = "<CM><MessageType>AddCarReq</MessageType><Price>1+2</Price></CM>";

			String reply = HttpUtil.postCompressed("http://shop.example:80/service/HttpService", body);

			assertEquals("POST http://shop.example:80/service/HttpService", seen[0]);
			assertEquals("gzip", seen[1]);
			assertEquals(body, seen[2]);
			assertEquals(REPLY, URLDecoder.decode(reply));
		} finally {
			restore("http.proxyHost", oldHost);
			restore("http.proxyPort", oldPort);
			server.stop(0);
		}
	}

	private static void restore(String key, String value) {
		if (value == null) {
			System.clearProperty(key);
		} else {
			System.setProperty(key, value);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) != -1) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}
}
