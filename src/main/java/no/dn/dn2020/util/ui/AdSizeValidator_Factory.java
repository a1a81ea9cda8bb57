/*
 * Supplies AdSizeValidator objects, which need no dependencies, through one shared factory object
 * held in a nested holder class.
 */
package no.dn.dn2020.util.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class AdSizeValidator_Factory implements Factory<AdSizeValidator> {
  @Override
  public AdSizeValidator get() {
    return newInstance();
  }

  public static AdSizeValidator_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AdSizeValidator newInstance() {
    return new AdSizeValidator();
  }

  /**
   * The JVM initialises this holder class only once, on first use of getInstance(), so create()
   * always returns the same factory. That factory's get() still constructs a new AdSizeValidator
   * each time.
   */
  public static final class InstanceHolder {
    private static final AdSizeValidator_Factory INSTANCE = new AdSizeValidator_Factory();

    public static AdSizeValidator_Factory getInstance() {
      return INSTANCE;
    }

    private InstanceHolder() {
    }
  }
}
