package com.longtailvideo.jwplayer.player.errors;

import com.jwplayer.pub.api.errors.ExceptionKey;

/**
 * Pairs the numeric code with the ExceptionKey returned by PlayerErrorMapper.
 */
public final class PlayerError {
    /** The numeric error code */
    public final int code;

    /** An {@link ExceptionKey} */
    public final ExceptionKey key;

    public PlayerError(int code, ExceptionKey key) {
        this.code = code;
        this.key = key;
    }
}
