/*
 * Supplies AppUpdateManager objects: get reads one Context from the stored provider and passes it
 * to newInstance, which calls the constructor, so every get yields a new manager.
 */
package no.dn.dn2020.domain.update;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Metadata records ActivityScope, and ActivityContext as the qualifier on the only dependency,
 * Context; this class enforces neither.
 */
@ScopeMetadata("no.dn.dn2020.di.util.ActivityScope")
@QualifierMetadata("no.dn.dn2020.di.util.ActivityContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppUpdateManager_Factory implements Factory<AppUpdateManager> {
  private final Provider<Context> contextProvider;

  public AppUpdateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return newInstance(contextProvider.get());
  }

  public static AppUpdateManager_Factory create(Provider<Context> contextProvider) {
    return new AppUpdateManager_Factory(contextProvider);
  }

  public static AppUpdateManager newInstance(Context context) {
    return new AppUpdateManager(context);
  }
}
