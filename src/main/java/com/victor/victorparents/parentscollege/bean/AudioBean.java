/*
 * Serializable data holder for an audio player. It holds an on-screen position and size, the
 * current track's URL, cover, title and progress, and a playlist of nested AudioListBean entries.
 * Each entry stores its free and bought flags as strings. toString prints every field, including
 * the list through each entry's own toString.
 */
package com.victor.victorparents.parentscollege.bean;

import java.io.Serializable;
import java.util.List;

public class AudioBean implements Serializable {

    public int x;
    public int y;
    public double width;
    public double height;
    public String currentAudioUrl;
    public String currentCover;
    public String currentTitle;
    public float currentProgress;
    public List<AudioListBean> audioList;

    @Override
    public String toString() {
        return "AudioBean{" +
                "x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", currentAudioUrl='" + currentAudioUrl + '\'' +
                ", currentCover='" + currentCover + '\'' +
                ", currentTitle='" + currentTitle + '\'' +
                ", currentProgress=" + currentProgress +
                ", audioList=" + audioList +
                '}';
    }

    /**
     * This class is also Serializable, so an AudioBean can be Java-serialized together with its
     * audioList.
     */
    public static class AudioListBean implements Serializable{

        public String url;
        public String title;
        public String cover;
        public String isFree;
        public String isBought;

        @Override
        public String toString() {
            return "AudioListBean{" +
                    "url='" + url + '\'' +
                    ", title='" + title + '\'' +
                    ", cover='" + cover + '\'' +
                    ", isFree='" + isFree + '\'' +
                    ", isBought='" + isBought + '\'' +
                    '}';
        }
    }
}
