package com.jwplayer.range;

/**
 * The {@link TimeRange} is a data class that holds a start and an end time.
 */
public final class TimeRange {

    /** Offset of the {@link TimeRange}, always 0. */
    public final long offset;

    /** Start of the {@link TimeRange}. */
    public final long start;
    /** End of the {@link TimeRange}. */
    public final long end;

    /**
     * offset is fixed at 0. start and end are stored unchecked, so end may precede start.
     */
    public TimeRange(long start, long end) {
        this.offset = 0;
        this.start = start;
        this.end = end;
    }
}
