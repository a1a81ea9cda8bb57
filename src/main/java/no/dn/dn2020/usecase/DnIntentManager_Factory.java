/*
 * Builds a DnIntentManager from a Context supplied by the context provider. Each get() call
 * resolves a fresh Context and constructs a new manager, and nothing is kept between calls.
 */
package no.dn.dn2020.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata("no.dn.dn2020.di.util.ActivityContext")
@DaggerGenerated
public final class DnIntentManager_Factory implements Factory<DnIntentManager> {
  private final Provider<Context> contextProvider;

  public DnIntentManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DnIntentManager get() {
    // The Context is fetched here rather than in the constructor, so the factory can be built
    // before any Context exists.
    return newInstance(contextProvider.get());
  }

  public static DnIntentManager_Factory create(Provider<Context> contextProvider) {
    return new DnIntentManager_Factory(contextProvider);
  }

  public static DnIntentManager newInstance(Context context) {
    return new DnIntentManager(context);
  }
}
