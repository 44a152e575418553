/*
 * Registers how RegisterFrag instances get injected: the module declares a subcomponent for that
 * fragment and binds the subcomponent's builder into a map of injector factories keyed by fragment
 * class, which a dispatching injector consults when a RegisterFrag asks to be injected.
 */
package xyz.gardelix.ui.login.registerprovider;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import xyz.gardelix.fragment.register.RegisterFrag;

@Module(
    subcomponents =
        RegisterFragmentProvider_ContributeRegisterFrag.RegisterFragSubcomponent.class)
public abstract class RegisterFragmentProvider_ContributeRegisterFrag {
  private RegisterFragmentProvider_ContributeRegisterFrag() {}

  @Binds
  @IntoMap
  @FragmentKey(RegisterFrag.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      RegisterFragSubcomponent.Builder builder);

  @Subcomponent
  public interface RegisterFragSubcomponent extends AndroidInjector<RegisterFrag> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterFrag> {}
  }
}
