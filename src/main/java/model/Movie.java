/*
 * One movie from the server's list. Gson fills its fields, with stream_id and stream_icon mapped
 * by SerializedName.
 */
package model;

import com.google.gson.annotations.SerializedName;

public class Movie {
    /**
     * streamId is an Integer, so it stays null if the reply has no stream_id.
     */
    @SerializedName("stream_id")
    private Integer streamId;
    private String name;
    @SerializedName("stream_icon")
    private String streamIcon;

    public Integer getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }
}
