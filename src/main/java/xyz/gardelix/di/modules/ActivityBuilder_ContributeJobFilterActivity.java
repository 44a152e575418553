/*
 * Adds FilterActivityThird, not a class named after the module, to the map of injector factories;
 * its value is the builder of FilterActivityThirdSubcomponent, which creates an injector for the
 * activity instance given to it.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.FilterActivityThird;

/**
 * Listing the subcomponent here lets the enclosing component create the builder that the binding
 * below needs.
 */
@Module(subcomponents = ActivityBuilder_ContributeJobFilterActivity.FilterActivityThirdSubcomponent.class)
public abstract class ActivityBuilder_ContributeJobFilterActivity {
  private ActivityBuilder_ContributeJobFilterActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FilterActivityThird.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(FilterActivityThirdSubcomponent.Builder builder);

  @Subcomponent
  public interface FilterActivityThirdSubcomponent extends AndroidInjector<FilterActivityThird> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterActivityThird>{}
  }
}
