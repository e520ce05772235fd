/*
 * Source info storage that stores nothing: get always returns null and put and release do nothing.
 */
package com.misario.videocache.sourcestorage;

import com.misario.videocache.SourceInfo;

public class NoSourceInfoStorage implements SourceInfoStorage {

    @Override
    public SourceInfo get(String url) {
        return null;
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
    }

    @Override
    public void release() {
    }
}
