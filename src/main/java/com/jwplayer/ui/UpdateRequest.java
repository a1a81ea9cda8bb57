/*
 * Empty type; each posted group update carries a new instance that holds no data.
 */
package com.jwplayer.ui;

public final class UpdateRequest {
}
