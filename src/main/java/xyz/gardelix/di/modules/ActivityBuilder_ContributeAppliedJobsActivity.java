/*
 * Lets AppliedJobsActivity be injected by key: the module places the nested subcomponent's builder
 * into a map of injector factories under AppliedJobsActivity.class, and the builder turns a given
 * activity instance into an injector for it.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.AppliedJobsActivity;

@Module(subcomponents = ActivityBuilder_ContributeAppliedJobsActivity.AppliedJobsActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeAppliedJobsActivity {
  /**
   * The abstract module only carries binding declarations and has no instances, so the constructor
   * is private.
   */
  private ActivityBuilder_ContributeAppliedJobsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(AppliedJobsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(AppliedJobsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface AppliedJobsActivitySubcomponent extends AndroidInjector<AppliedJobsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AppliedJobsActivity>{}
  }
}
