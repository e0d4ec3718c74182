/*
 * Prints each piece of version information from ConsoleInfo through every overload of each getter:
 * no argument, a Locale, a request and a null request. The request is a dynamic proxy built from
 * the command-line locale, so the Locale form and the request form see the same locale. Printing
 * the results side by side lets the forms be compared.
 */
import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import com.sun.management.services.common.ConsoleInfo;

/**
 * Prints every job of ConsoleInfo. Optional arguments: a date pattern and a language tag,
 * e.g. "M/d/yy de-DE"; absent, the class's defaults apply.
 */
public class ConsoleInfoExample {

    public static void main (String[] args) {
        // With no arguments, format and locale both stay null, and that null reaches both the
        // proxy's getLocale and getVersionDate.
        String format = args.length > 0 ? args[0] : null;
        // forLanguageTag parses a BCP 47 tag such as de-DE and does not throw on a malformed tag.
        Locale locale = args.length > 1 ? Locale.forLanguageTag (args[1]) : null;
        // The container's part: a request whose getLocale () answers the given locale.
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance (
            HttpServletRequest.class.getClassLoader (),
            new Class<?>[] { HttpServletRequest.class },
            (proxy, method, margs) -> "getLocale".equals (method.getName ()) ? locale : null);

        System.out.println ("product name:     " + ConsoleInfo.getProductName ());
        // The cast on null picks the HttpServletRequest overload, since a bare null would match
        // both it and the Locale overload and would not compile.
        System.out.println ("display version:  " + ConsoleInfo.getDisplayVersion ()
            + " (locale " + ConsoleInfo.getDisplayVersion (locale)
            + ", request " + ConsoleInfo.getDisplayVersion (request)
            + ", null request " + ConsoleInfo.getDisplayVersion ((HttpServletRequest) null) + ")");
        System.out.println ("major version:    " + ConsoleInfo.getMajorVersion ()
            + " (locale " + ConsoleInfo.getMajorVersion (locale)
            + ", request " + ConsoleInfo.getMajorVersion (request)
            + ", null request " + ConsoleInfo.getMajorVersion ((HttpServletRequest) null) + ")");
        System.out.println ("minor version:    " + ConsoleInfo.getMinorVersion ()
            + " (locale " + ConsoleInfo.getMinorVersion (locale)
            + ", request " + ConsoleInfo.getMinorVersion (request)
            + ", null request " + ConsoleInfo.getMinorVersion ((HttpServletRequest) null) + ")");
        System.out.println ("combined version: " + ConsoleInfo.getVersion ()
            + " (locale " + ConsoleInfo.getVersion (locale)
            + ", request " + ConsoleInfo.getVersion (request)
            + ", null request " + ConsoleInfo.getVersion ((HttpServletRequest) null) + ")");
        System.out.println ("version date:     " + ConsoleInfo.getVersionDate (format, locale));
    }
}
