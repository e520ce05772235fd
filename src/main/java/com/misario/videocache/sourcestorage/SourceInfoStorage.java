package com.misario.videocache.sourcestorage;

import com.misario.videocache.SourceInfo;

/**
 * Source metadata is keyed by url. Callers must treat a null from get as no stored info.
 */
public interface SourceInfoStorage {

    /**
     * Get source metadata about source for incoming url
     *
     * @param url for which source info is to be returned
     * @return source info associated with a url, or null if info doesn't exists
     */
    SourceInfo get(String url);

    /**
     * Put source metadata for incoming url
     *
     * @param url for which source info is to be stored
     * @param sourceInfo source info to store
     */
    void put(String url, SourceInfo sourceInfo);

    /**
     * Release storage, depending on implementation release may include closing database
     */
    void release();
}
