/*
 * Dagger-android module that declares, for each listed activity, a generated subcomponent and
 * injector factory so the activity can be member-injected from the application graph. Every
 * activity except LoginActivity gets an empty module list and so sees only bindings from the
 * parent component; LoginActivity's subcomponent also installs RegisterFragmentProvider. Adding a
 * screen that needs injection means adding another abstract method here with that activity as the
 * return type; the activity still has to request injection itself, typically through
 * AndroidInjection.inject before super.onCreate.
 */
package xyz.gardelix.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector
import xyz.gardelix.app.AppliedJobsActivity
import xyz.gardelix.app.DashboardActivity2
import xyz.gardelix.app.FilterActivityThird
import xyz.gardelix.app.FilteredResultActivity
import xyz.gardelix.app.ProfileActivity
import xyz.gardelix.app.ResumeActivity
import xyz.gardelix.app.ShortListActivity
import xyz.gardelix.app.SkillSelectorActivity
import xyz.gardelix.app.UserAppliedOnThisJobActivity
import xyz.gardelix.app.ViewUsersDetailsActivity
import xyz.gardelix.ui.jobResponse.JobResponseActivity
import xyz.gardelix.ui.jobdetails.JobDetailActivity
import xyz.gardelix.ui.login.LoginActivity
import xyz.gardelix.ui.login.registerprovider.RegisterFragmentProvider

@Module
abstract class ActivityBuilder {

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeDashbaordActivity(): DashboardActivity2

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeJobDetailActivity(): JobDetailActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeJobResponseActivity(): JobResponseActivity

    /**
     * RegisterFragmentProvider becomes a module of LoginActivity's subcomponent, so its bindings
     * resolve only within that activity's scope.
     */
    @ContributesAndroidInjector(
            modules = [(
                    RegisterFragmentProvider::class
            )]
    )
    abstract fun contributeLoginActivity(): LoginActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeFilteredResultActivity(): FilteredResultActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeViewUsersDetailsActivity(): ViewUsersDetailsActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeProfileActivity(): ProfileActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeJobFilterActivity(): FilterActivityThird

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeUserAppliedActivity(): UserAppliedOnThisJobActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeAppliedJobsActivity(): AppliedJobsActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeShortListActivity(): ShortListActivity

    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeResumeActivity(): ResumeActivity
    /**
     * The method name carries no meaning to Dagger; only the return type selects the activity.
     */
    @ContributesAndroidInjector(
            modules = []
    )
    abstract fun contributeJSkillSelectorActivity(): SkillSelectorActivity
}
