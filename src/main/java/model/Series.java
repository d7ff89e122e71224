/*
 * A series with a name and a cover, filled by Gson.
 */
package model;

public class Series {
    private String name;
    private String cover;

    public String getName() {
        return name;
    }

    public String getCover() {
        return cover;
    }
}
