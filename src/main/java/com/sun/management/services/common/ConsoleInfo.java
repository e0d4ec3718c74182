package com.sun.management.services.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * Utility class to get our product name and release information.
 */
public class ConsoleInfo {

    /**
     * Guards every static field below, including the loaded flag; each public getter takes it
     * before reading.
     */
    static private Object lock = new Object();
    static private String fullVersion;
    static private int major;
    static private int minor;
    static private int revision;
    static private String releaseType;
    static private String versionDate;
    static private String productName;
    static private String defaultFormat = "MM/dd/yy HH:mm";
    static private boolean loaded = false;

    /**
     * Callers must hold lock, since the loaded check and the writes are not atomic on their own.
     * Values are fixed here, so repeated calls are no-ops after the first.
     */
    private static void loadVersion () {
        if (loaded) {
            return;
        }
	major = 3;
	minor = 0;
	revision = 2;
	releaseType = "";
	versionDate = "12/08/06";
	productName = "Sun(TM) Web Console";

	// Builds "major.minor", adds ".revision" only when it is above zero and "-releaseType" only
	// when that is non-blank; for 3, 0, 2 and "" this gives "3.0.2".
	fullVersion = new StringBuffer ().
            append (String.valueOf (major)).
            append (".").
            append (String.valueOf (minor)).toString ();
	if (revision > 0) {
	    fullVersion = new StringBuffer ().append (fullVersion).
                append (".").append (String.valueOf (revision)).toString ();
	}
	if (releaseType != null && releaseType.trim ().length () > 0) {
	    fullVersion = new StringBuffer ().append (fullVersion).
                append ("-").append (releaseType).toString ();
	}
        // Set last, so a caller never sees loaded as true before fullVersion is built.
        loaded = true;
    }

    /**
     * Get the product name.
     *
     * @return The product name.
     */
    public static String getProductName () {
        synchronized (lock) {
            loadVersion ();
            return productName;
        }
    }

    /**
     * Get the version in a form suitable for
     * display to the user
     *
     * @return The version string.
     */
    public static String getDisplayVersion () {
        synchronized (lock) {
            loadVersion ();
            return fullVersion;
        }
    }

    /**
     * Get the major version component of this version string as a
     * integer.
     *
     * @return The major version.
     */
    public static int getMajorVersion () {
        synchronized (lock) {
            loadVersion ();
            return major;
        }
    }

    /**
     * Get the minor version component of this version string as a
     * integer.
     *
     * @return The minor version.
     */
    public static int getMinorVersion () {
        synchronized (lock) {
            loadVersion ();
            return minor;
        }
    }

    /**
     * Get the major and minor version components combined.
     *
     * @return The version.
     */
    public static int getVersion () {
        // Encodes the version as major * 100 + minor, e.g. 3 * 100 + 0 = 300. The two parts stay
        // distinct only while minor is below 100.
        return getMajorVersion () * 100 + getMinorVersion ();
    }

    /**
     * Get the date the version of the product was built.
     *
     * @param format The date format string to use.  If null the default
     *               is used.
     * @param locale the locale to use for the date format, or null to use
     *                the default Locale.
     * @return The version date.
     */
    public static String getVersionDate (String format, Locale locale) {
        if (format == null) {
            format = defaultFormat;
        }
        if (locale == null) {
            locale = java.util.Locale.getDefault ();
        }
        // Only loading needs the lock; the formatter is created per call, so it is never shared
        // between threads.
        synchronized (lock) {
            loadVersion ();
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat (format, locale);
            // Parses versionDate in its stored MM/dd/yy layout, then formats it with the
            // caller's pattern and locale.
            Date date = new SimpleDateFormat ("MM/dd/yy", Locale.US).parse (versionDate);
            return dateFormat.format (date);
        } catch (Exception e) {
            return versionDate;
        }
    }

    /**
     * Get the version in a form suitable for
     * display to the user
     * @param locale the locale; currently not used.
     * @return The version string.
     */
    public static String getDisplayVersion (Locale locale) {
        synchronized (lock) {
            loadVersion ();
            return fullVersion;
        }
    }

    /**
     * Get the version in a form suitable for
     * display to the user
     * @param request the servlet request used to determine
     * the desired language.
     * @return The version string.
     */
    public static String getDisplayVersion (HttpServletRequest request) {
        // A null request falls through to the Locale overload with null, which ignores the locale
        // anyway.
        if (request != null) {
            return getDisplayVersion (request.getLocale ());
        } else {
            return getDisplayVersion ((Locale) null);
        }
    }

    /**
     * Get the major version component of this version string as a
     * integer.
     * @param locale the locale; currently not used.
     * @return The major version.
     */
    public static int getMajorVersion (Locale locale) {
        synchronized (lock) {
            loadVersion ();
            return major;
        }
    }

    /**
     * Get the major version component of this version string as a
     * integer.
     * @param request the servlet request used to determine
     * the desired language.
     * @return The major version.
     */
    public static int getMajorVersion (HttpServletRequest request) {
        if (request != null) {
            return getMajorVersion (request.getLocale ());
        } else {
            return getMajorVersion ((Locale) null);
        }
    }

    /**
     * Get the minor version component of this version string as a
     * integer.
     * @param locale the locale; currently not used.
     * @return The minor version.
     */

    public static int getMinorVersion (Locale locale) {
        synchronized (lock) {
            loadVersion ();
            return minor;
        }
    }

    /**
     * Get the minor version component of this version string as a
     * integer.
     * @param request the servlet request used to determine
     * the desired language.
     * @return The minor version.
     */
    public static int getMinorVersion (HttpServletRequest request) {
        if (request != null) {
            return getMinorVersion (request.getLocale ());
        } else {
            return getMinorVersion ((Locale) null);
        }
    }

    /**
     * Get the major and minor version components combined.
     * @param locale the locale; currently not used.
     *
     * @return The major and minor version.
     */
    public static int getVersion (Locale locale) {
        return getMajorVersion (locale) * 100 + getMinorVersion (locale);
    }

    /**
     * Get the major and minor version components combined.
     * @param request the servlet request used to determine
     * the desired language.
     *
     * @return The major and minor version.
     */
    public static int getVersion (HttpServletRequest request) {
        if (request != null) {
            return getVersion (request.getLocale ());
        } else {
            return getVersion ((Locale) null);
        }
    }
}
