/*
 * Serializable data holder for a video player. It holds a position and size, the current video's
 * URL, cover, title and progress, and a videoList of nested entries with free and bought flags as
 * strings.
 */
package com.victor.victorparents.parentscollege.bean;

import java.io.Serializable;
import java.util.List;

public class VideoBean implements Serializable {

    public int x;
    public int y;
    public double width;
    public double height;
    public String currentVideoUrl;
    public String currentCover;
    public String currentTitle;
    public float currentProgress;
    public List<VideoListBean> videoList;

    /**
     * videoList is left out of this string, and VideoListBean has no toString of its own.
     */
    @Override
    public String toString() {
        return "VideoBean{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", currentVideoUrl='" + currentVideoUrl + '\'' +
                ", currentCover='" + currentCover + '\'' +
                ", currentTitle='" + currentTitle + '\'' +
                ", currentProgress=" + currentProgress +
                '}';
    }

    /**
     * Serializable, so a VideoBean can be Java-serialized together with its videoList.
     */
    public static class VideoListBean implements Serializable {
        public String url;
        public String title;
        public String cover;
        public String isFree;
        public String isBought;
    }
}
