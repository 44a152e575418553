/*
 * Registers SkillSelectorActivity for injection: the @Binds entry stores the nested subcomponent's
 * builder under SkillSelectorActivity.class, so injecting an instance looks up that class, seeds a
 * new builder with the activity and builds its injector.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.SkillSelectorActivity;

@Module(subcomponents = ActivityBuilder_ContributeJSkillSelectorActivity.SkillSelectorActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeJSkillSelectorActivity {
  private ActivityBuilder_ContributeJSkillSelectorActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(SkillSelectorActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(SkillSelectorActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface SkillSelectorActivitySubcomponent extends AndroidInjector<SkillSelectorActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SkillSelectorActivity>{}
  }
}
