package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/**
 * Once installed for a signal, it replaces the default action, and the signal then has no effect.
 * sun.misc.Signal is an internal JDK class and is not part of the Android SDK.
 */
public final class SignalTrap implements SignalHandler {

    @Override // sun.misc.SignalHandler
    public void handle(Signal signal) {
        // The signal is ignored.
    }
}
