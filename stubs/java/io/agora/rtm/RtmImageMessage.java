// Stand-in for the Agora RTM chat service (the SDK and its chat server can't be had): only the members this app calls.
// Clients in one process deliver channel and peer messages to each other; it answers only from what a run gives it.
package io.agora.rtm;

public class RtmImageMessage extends RtmMessage {
    private String mediaId;
    private String fileName;
    private long size;
    private int width;
    private int height;
    private byte[] thumbnail = new byte[0];
    private int thumbnailWidth;
    private int thumbnailHeight;

    RtmImageMessage() {
    }

    @Override
    public int getMessageType() {
        return RtmMessageType.IMAGE;
    }

    public String getMediaId() {
        return mediaId;
    }

    void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getSize() {
        return size;
    }

    void setSize(long size) {
        this.size = size;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public byte[] getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }
}
