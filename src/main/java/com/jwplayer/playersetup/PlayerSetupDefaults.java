/*
 * Declares an empty final class with no fields or methods.
 */
package com.jwplayer.playersetup;

public final class PlayerSetupDefaults {
}
