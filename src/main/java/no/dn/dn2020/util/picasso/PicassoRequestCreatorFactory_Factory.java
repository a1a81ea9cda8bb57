/*
 * Supplies PicassoRequestCreatorFactory objects for injection by pulling a Picasso instance from
 * its provider and passing it to the constructor. Nothing is cached here, so each get() builds a
 * new object, and the singleton scope recorded in the annotation is not enforced by this class.
 */
package no.dn.dn2020.util.picasso;

import com.squareup.picasso.Picasso;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PicassoRequestCreatorFactory_Factory implements Factory<PicassoRequestCreatorFactory> {
  private final Provider<Picasso> picassoProvider;

  public PicassoRequestCreatorFactory_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PicassoRequestCreatorFactory get() {
    // The constructor stores the provider without a null check, so a null provider only fails
    // here, as a NullPointerException.
    return newInstance(picassoProvider.get());
  }

  public static PicassoRequestCreatorFactory_Factory create(Provider<Picasso> picassoProvider) {
    return new PicassoRequestCreatorFactory_Factory(picassoProvider);
  }

  public static PicassoRequestCreatorFactory newInstance(Picasso picasso) {
    return new PicassoRequestCreatorFactory(picasso);
  }
}
