package com.dorrovo.moba;

import android.webkit.CookieManager;
import android.webkit.RoboCookieManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCookieManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The cookie manager answering as a phone's does: cookies belong to web pages, so a URL of another scheme
 * (tel:, mailto:, sms:) has none (null). Robolectric's own reads such a URL as host and port and throws on
 * tel:010-65000001. Kept in Robolectric's own field, which it clears for each test. Registered for the tests
 * and the start in robolectric.properties.
 */
@Implements(CookieManager.class)
public class ShadowPhoneCookieManager extends ShadowCookieManager {

    static class PhoneCookies extends RoboCookieManager {
        @Override
        public String getCookie(String url) {
            return url.startsWith("http:") || url.startsWith("https:") ? super.getCookie(url) : null;
        }
    }

    @Implementation
    protected static CookieManager getInstance() {
        if (!(ShadowCookieManager.getInstance() instanceof PhoneCookies)) {
            ReflectionHelpers.setStaticField(ShadowCookieManager.class, "cookieManager", new PhoneCookies());
        }
        return ShadowCookieManager.getInstance();
    }
}
