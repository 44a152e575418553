/*
 * Makes DashboardActivity2 injectable: the binding below maps the class DashboardActivity2 to the
 * builder of DashboardActivity2Subcomponent, so a lookup by that class returns a factory for a
 * per-activity injector.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.DashboardActivity2;

@Module(subcomponents = ActivityBuilder_ContributeDashbaordActivity.DashboardActivity2Subcomponent.class)
public abstract class ActivityBuilder_ContributeDashbaordActivity {
  private ActivityBuilder_ContributeDashbaordActivity() {}

  /**
   * A second entry for DashboardActivity2.class in the same map would be a duplicate key, and
   * Dagger rejects the graph.
   */
  @Binds
  @IntoMap
  @ActivityKey(DashboardActivity2.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(DashboardActivity2Subcomponent.Builder builder);

  @Subcomponent
  public interface DashboardActivity2Subcomponent extends AndroidInjector<DashboardActivity2> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardActivity2>{}
  }
}
