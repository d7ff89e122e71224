/*
 * A Gson-parsed live channel used by the on-demand grid, holding a name and icon for display, a
 * stream id and an archive flag.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * A channel of the server's live list; tv_archive 1 means that it has catch-up.
 */
public class OnDemandItem {
    @SerializedName("stream_id")
    private int streamId;
    private String name;
    @SerializedName("stream_icon")
    private String image;
    /**
     * When the reply lacks this key it stays 0, and the channel counts as having no catch-up.
     */
    @SerializedName("tv_archive")
    private int tvArchive;

    public int getStreamId() {
        return streamId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    /**
     * Only exactly 1 counts; 0, 2 and any other value do not.
     */
    public boolean hasArchive() {
        return tvArchive == 1;
    }
}
