/*
 * Makes ResumeActivity injectable: the class ResumeActivity is the map key, and the value is the
 * builder of the nested subcomponent that creates an injector for each activity instance passed to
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

import xyz.gardelix.app.ResumeActivity;

@Module(subcomponents = ActivityBuilder_ContributeResumeActivity.ResumeActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeResumeActivity {
  private ActivityBuilder_ContributeResumeActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ResumeActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(ResumeActivitySubcomponent.Builder builder);

  /**
   * Declares no modules of its own, so only parent bindings reach ResumeActivity.
   */
  @Subcomponent
  public interface ResumeActivitySubcomponent extends AndroidInjector<ResumeActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ResumeActivity>{}
  }
}
