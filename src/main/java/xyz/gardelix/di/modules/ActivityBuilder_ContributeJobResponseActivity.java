/*
 * Makes JobResponseActivity injectable: the map entry under JobResponseActivity.class holds the
 * nested subcomponent's builder, and each injection of an activity instance seeds that builder
 * with it and builds a fresh injector.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.ui.jobResponse.JobResponseActivity;

@Module(subcomponents = ActivityBuilder_ContributeJobResponseActivity.JobResponseActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeJobResponseActivity {
  /**
   * The module has no instances; the private constructor keeps it that way.
   */
  private ActivityBuilder_ContributeJobResponseActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(JobResponseActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(JobResponseActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface JobResponseActivitySubcomponent extends AndroidInjector<JobResponseActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JobResponseActivity>{}
  }
}
