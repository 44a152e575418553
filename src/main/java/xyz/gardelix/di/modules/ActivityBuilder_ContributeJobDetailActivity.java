/*
 * Makes JobDetailActivity from the ui.jobdetails package injectable by mapping
 * JobDetailActivity.class to the builder of a dedicated subcomponent, which creates the injector
 * for each activity instance handed to it.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.ui.jobdetails.JobDetailActivity;

@Module(subcomponents = ActivityBuilder_ContributeJobDetailActivity.JobDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeJobDetailActivity {
  private ActivityBuilder_ContributeJobDetailActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(JobDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(JobDetailActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface JobDetailActivitySubcomponent extends AndroidInjector<JobDetailActivity> {
    /**
     * Extending AndroidInjector.Builder supplies the seed-then-build steps that let this builder
     * serve as the mapped factory.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<JobDetailActivity>{}
  }
}
