/*
 * Lists optional add-on modules, each with a marker class whose presence at runtime decides
 * whether the module is available.
 */
package com.longtailvideo.jwplayer.utils;

public enum ThirdPartyModule {
    IMA(
            "IMA advertising",
            "jwplayer-ima",
            "com.longtailvideo.jwplayer.modules.ImaModuleIndicator"
    ),
    CHROMECAST(
            "Chromecast",
            "jwplayer-chromecast",
            "com.longtailvideo.jwplayer.modules.ChromecastModuleIndicator"
    );

    private final String displayName;
    private final String moduleId;
    private final String className;
    /**
     * This enum state is shared by the whole process and only ever moves from false to true.
     */
    private boolean available;

    ThirdPartyModule(
            String displayName,
            String moduleId,
            String className
    ) {
        this.displayName = displayName;
        this.moduleId = moduleId;
        this.className = className;
    }

    public final boolean isAvailable() {
        // Only a positive result is cached, so an absent module is looked up again on every call.
        if (!this.available) {
            this.available = ClassUtils.isClassPresent(this.className);
        }
        return this.available;
    }
}
