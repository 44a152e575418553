/*
 * Registers ProfileActivity for injection: its class maps to the builder of
 * ProfileActivitySubcomponent, which, seeded with a ProfileActivity instance, builds the injector
 * that supplies that activity's dependencies.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.ProfileActivity;

@Module(subcomponents = ActivityBuilder_ContributeProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeProfileActivity {
  private ActivityBuilder_ContributeProfileActivity() {}

  /**
   * The parameter type decides the map value: the subcomponent builder is bound as the factory.
   */
  @Binds
  @IntoMap
  @ActivityKey(ProfileActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(ProfileActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ProfileActivity>{}
  }
}
