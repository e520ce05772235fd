package com.misario.videocache.headers;

import java.util.Map;

/**
 * Interface for injection headers into HTTP request.
 */
public interface HeaderInjector {
    /**
     * Returns extra request headers for the url as name-to-value pairs.
     */
    Map<String, String> addHeaders(String url);
}
