package com.misario.videocache.file;

/**
 * Generates name for cache files.
 */
public interface FileNameGenerator {

    /**
     * Returns the name of the cache file that stores the given url.
     */
    String generate(String url);
}
