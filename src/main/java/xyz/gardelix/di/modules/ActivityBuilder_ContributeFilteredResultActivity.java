/*
 * Wires FilteredResultActivity into the class-keyed injector map: its entry is the builder of the
 * nested subcomponent, which is seeded with the activity instance and then built into the injector
 * that fills the activity's fields.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.FilteredResultActivity;

@Module(subcomponents = ActivityBuilder_ContributeFilteredResultActivity.FilteredResultActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeFilteredResultActivity {
  private ActivityBuilder_ContributeFilteredResultActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(FilteredResultActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(FilteredResultActivitySubcomponent.Builder builder);

  /**
   * No modules are listed, so this injector sees only bindings from the enclosing component.
   */
  @Subcomponent
  public interface FilteredResultActivitySubcomponent extends AndroidInjector<FilteredResultActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilteredResultActivity>{}
  }
}
