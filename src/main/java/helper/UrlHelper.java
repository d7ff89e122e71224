/*
 * Reads the server url, user name and password once, when the class is first used, and builds
 * catch-up stream urls from them.
 */
package helper;

import java.util.ResourceBundle;

/**
 * The server settings of server.properties, shared by the API client and the catch-up URLs.
 */
public class UrlHelper {
    /**
     * A missing server.properties file or key throws MissingResourceException during class setup,
     * so the first use of the class fails.
     */
    private static final ResourceBundle SETTINGS = ResourceBundle.getBundle("server");
    public static final String SERVER = SETTINGS.getString("server");
    public static final String USERNAME = SETTINGS.getString("username");
    public static final String PASSWORD = SETTINGS.getString("password");

    public static String buildStreamUrl(String id, String date, String duration, String extension) {
        // Duration comes before date in the path. For example, id "5", duration "1380" and
        // extension "m3u8" give SERVER/timeshift/USERNAME/PASSWORD/1380/<date>/5.m3u8.
        return SERVER + "/timeshift/" + USERNAME + "/" + PASSWORD + "/" + duration + "/" + date + "/" + id + "." + extension;
    }
}
