/*
 * Lets ShortListActivity be injected: the @Binds entry maps ShortListActivity.class to the builder
 * of ShortListActivitySubcomponent, and that builder, given the activity, builds the injector for
 * it.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.ShortListActivity;

@Module(subcomponents = ActivityBuilder_ContributeShortListActivity.ShortListActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeShortListActivity {
  private ActivityBuilder_ContributeShortListActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ShortListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(ShortListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ShortListActivitySubcomponent extends AndroidInjector<ShortListActivity> {
    /**
     * Dagger implements this builder; the code here only names its type and its target activity.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortListActivity>{}
  }
}
