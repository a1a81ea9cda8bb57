/*
 * Builds Assets from a Context. Each get() call resolves the Context and constructs a new Assets,
 * so any single-instance rule named in ScopeMetadata relies on the caller reusing the result.
 */
package no.dn.dn2020.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("no.dn.dn2020.di.util.ApplicationContext")
@DaggerGenerated
public final class Assets_Factory implements Factory<Assets> {
  private final Provider<Context> contextProvider;

  public Assets_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Assets get() {
    return newInstance(contextProvider.get());
  }

  public static Assets_Factory create(Provider<Context> contextProvider) {
    return new Assets_Factory(contextProvider);
  }

  public static Assets newInstance(Context context) {
    return new Assets(context);
  }
}
