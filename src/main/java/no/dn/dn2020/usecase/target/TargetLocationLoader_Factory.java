/*
 * Builds a TargetLocationLoader from a Context. There is no scope, so each get() call creates a
 * separate loader.
 */
package no.dn.dn2020.usecase.target;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("no.dn.dn2020.di.util.ActivityContext")
@DaggerGenerated
public final class TargetLocationLoader_Factory implements Factory<TargetLocationLoader> {
  private final Provider<Context> contextProvider;

  public TargetLocationLoader_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TargetLocationLoader get() {
    // The Context is requested on every call, not cached when the factory is built, so each loader
    // gets whatever Context the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static TargetLocationLoader_Factory create(Provider<Context> contextProvider) {
    return new TargetLocationLoader_Factory(contextProvider);
  }

  public static TargetLocationLoader newInstance(Context context) {
    return new TargetLocationLoader(context);
  }
}
