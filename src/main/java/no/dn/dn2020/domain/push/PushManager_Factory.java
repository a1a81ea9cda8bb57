/*
 * Creates PushManager objects for injection from a single Context provider. get() resolves the
 * Context and passes it to newInstance, which calls the constructor.
 */
package no.dn.dn2020.domain.push;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<Context> contextProvider;

  public PushManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushManager get() {
    // A fresh PushManager is built on every call, because this class keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static PushManager_Factory create(Provider<Context> contextProvider) {
    return new PushManager_Factory(contextProvider);
  }

  public static PushManager newInstance(Context context) {
    return new PushManager(context);
  }
}
