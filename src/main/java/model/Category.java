/*
 * A movie category as the server returns it, which is also built in code for the leading "All"
 * entry.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class Category {
    /**
     * The JSON keys differ from the field names, so SerializedName maps them.
     */
    @SerializedName("category_id")
    private String id;
    @SerializedName("category_name")
    private String name;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
