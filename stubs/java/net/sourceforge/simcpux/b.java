// Stand-in for the WeChat Pay sample's HTTP util (renamed): nothing is posted to the WeChat pay
// server. Every request answers a failure without a prepay_id, so no payment can start.
package net.sourceforge.simcpux;

import java.io.UnsupportedEncodingException;

public final class b {

	private b() {
	}

	/** The POST of entity to url, answered with the server's reply bytes. */
	public static byte[] a(String url, String entity) {
		String reply = "<xml><return_code>FAIL</return_code>"
				+ "<return_msg>WeChat Pay is not available</return_msg></xml>";
		try {
			return reply.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			return reply.getBytes();
		}
	}
}
