/*
 * Pins the values ConsoleInfo reports and checks that each overload of every version getter
 * returns the same value: no argument, a Locale, a request or a null request. Requests are dynamic
 * proxies whose only meaningful method is getLocale, so no servlet container is needed.
 */
package com.sun.management.services.common;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class ConsoleInfoTest {

    /** A request that answers getLocale () with the given locale, as a container would. */
    private static HttpServletRequest request (Locale locale) {
        // Every method other than getLocale answers null, and calling one with a primitive return
        // type would throw NullPointerException when the proxy unboxes it.
        return (HttpServletRequest) Proxy.newProxyInstance (
            HttpServletRequest.class.getClassLoader (),
            new Class<?>[] { HttpServletRequest.class },
            (proxy, method, args) -> "getLocale".equals (method.getName ()) ? locale : null);
    }

    /**
     * The request carries Locale.GERMANY while the Locale forms use Locale.FRANCE, so agreement
     * among the forms shows that these values do not vary with the locale.
     */
    private final HttpServletRequest request = request (Locale.GERMANY);

    @Test
    public void productName () {
        assertEquals ("Sun(TM) Web Console", ConsoleInfo.getProductName ());
    }

    @Test
    public void displayVersionFromEveryForm () {
        assertEquals ("3.0.2", ConsoleInfo.getDisplayVersion ());
        assertEquals ("3.0.2", ConsoleInfo.getDisplayVersion (Locale.FRANCE));
        assertEquals ("3.0.2", ConsoleInfo.getDisplayVersion (request));
        assertEquals ("3.0.2", ConsoleInfo.getDisplayVersion ((HttpServletRequest) null));
    }

    @Test
    public void majorAndMinorVersionFromEveryForm () {
        assertEquals (3, ConsoleInfo.getMajorVersion ());
        assertEquals (3, ConsoleInfo.getMajorVersion (Locale.FRANCE));
        assertEquals (3, ConsoleInfo.getMajorVersion (request));
        assertEquals (3, ConsoleInfo.getMajorVersion ((HttpServletRequest) null));
        assertEquals (0, ConsoleInfo.getMinorVersion ());
        assertEquals (0, ConsoleInfo.getMinorVersion (Locale.FRANCE));
        assertEquals (0, ConsoleInfo.getMinorVersion (request));
        assertEquals (0, ConsoleInfo.getMinorVersion ((HttpServletRequest) null));
    }

    @Test
    public void combinedVersionFromEveryForm () {
        assertEquals (300, ConsoleInfo.getVersion ());
        assertEquals (300, ConsoleInfo.getVersion (Locale.FRANCE));
        assertEquals (300, ConsoleInfo.getVersion (request));
        assertEquals (300, ConsoleInfo.getVersion ((HttpServletRequest) null));
    }

    @Test
    public void versionDateFormatsWithTheGivenOrDefaultPatternAndLocale () {
        // M and d print without leading zeros, while MMMM spells out the month name in the given
        // locale's language.
        assertEquals ("12/8/06", ConsoleInfo.getVersionDate ("M/d/yy", Locale.US));
        assertEquals ("8 Dezember 2006", ConsoleInfo.getVersionDate ("d MMMM yyyy", Locale.GERMANY));
        // A null pattern and a null locale fall back to the class defaults, which are expected to
        // give a two-digit month, day and year followed by hours and minutes.
        assertEquals ("12/08/06 00:00", ConsoleInfo.getVersionDate (null, null));
    }
}
