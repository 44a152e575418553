/*
 * Makes UserAppliedOnThisJobActivity injectable by placing, under that class in the map of
 * injector factories, the builder of its own subcomponent, which creates an injector for each
 * activity instance it is seeded with.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.UserAppliedOnThisJobActivity;

@Module(subcomponents = ActivityBuilder_ContributeUserAppliedActivity.UserAppliedOnThisJobActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeUserAppliedActivity {
  private ActivityBuilder_ContributeUserAppliedActivity() {}

  /**
   * The key and the builder's type argument name the same activity, so the mapped factory matches
   * its key.
   */
  @Binds
  @IntoMap
  @ActivityKey(UserAppliedOnThisJobActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(UserAppliedOnThisJobActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface UserAppliedOnThisJobActivitySubcomponent extends AndroidInjector<UserAppliedOnThisJobActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UserAppliedOnThisJobActivity>{}
  }
}
