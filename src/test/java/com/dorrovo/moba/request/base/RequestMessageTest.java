package com.dorrovo.moba.request.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorrovo.moba.request.LoginReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application: nothing here needs the app's own
@Config(application = android.app.Application.class)
public class RequestMessageTest {

	@Test
	public void loginRequestGivesTheEnvelope() {
		RequestMessage msg = new RequestMessage();
		msg.setBody(new LoginReq("13800000000", "4<21", "imei-1", "imsi-1", "android"));
		msg.buildMessage("LoginReq");
		String xml = msg.toXml();

		String ts = xml.substring(xml.indexOf("<MessageTimestamp>") + 18, xml.indexOf("</MessageTimestamp>"));
		assertTrue(ts, ts.matches("\\d{14}"));
		assertEquals("<CM><MessageType>LoginReq</MessageType><MessageTimestamp>" + ts
				+ "</MessageTimestamp><MessageContent><LoginReq><Username>13800000000</Username>"
				+ "<CheckCode>4&lt;21</CheckCode><IMSI>imsi-1</IMSI><IMEI>imei-1</IMEI><OS>android</OS>"
				+ "</LoginReq></MessageContent></CM>", xml);
	}
}
