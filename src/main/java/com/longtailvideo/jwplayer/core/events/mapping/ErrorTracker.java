package com.longtailvideo.jwplayer.core.events.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a count together with exceptions keyed by an integer code.
 */
public final class ErrorTracker {
    public int errorCount;
    public final Map<Integer, Exception> errorsByCode;

    public ErrorTracker() {
        // The map starts empty and errorCount starts at zero.
        errorsByCode = new HashMap<>();
    }
}
