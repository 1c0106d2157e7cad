/*
 * Defines the Dagger component tree for the application. SingletonC is the root @Component, and
 * every other nested class is a subcomponent reached through a builder module. A parent lists a
 * child's builder module: the module's subcomponents attribute attaches the child, and its @Binds
 * method exposes the child's Builder under Hilt's generic builder type, which the Hilt managers
 * fetch through entry-point interfaces the parent implements. The chain runs SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child can only be built from an
 * existing parent and inherits that parent's bindings.
 */
package com.nordatra.ui.application;

import com.nordatra.di.module.HiltWrapper_ApisModule;
import com.nordatra.di.module.HiltWrapper_DaosModule;
import com.nordatra.di.module.HiltWrapper_DatabasesModule;
import com.nordatra.di.module.HiltWrapper_OkHttpModule;
import com.nordatra.di.module.HiltWrapper_RepositoriesModule;
import com.nordatra.di.module.HiltWrapper_RetrofitModule;
import com.nordatra.di.module.HiltWrapper_UseCasesModule;
import com.nordatra.di.module.HiltWrapper_VisitorsModule;
import com.nordatra.ui.component.TouchScreenComponent_GeneratedInjector;
import com.nordatra.ui.screen.applications.viemwodel.ApplicationsViewModel_HiltModules;
import com.nordatra.ui.screen.dns.viewmodel.DnsViewModel_HiltModules;
import com.nordatra.ui.screen.home.viewmodel.HomeViewModel_HiltModules;
import com.nordatra.ui.screen.ip.viewmodel.IpViewModel_HiltModules;
import com.nordatra.ui.screen.locations.viewmodel.LocationsViewModel_HiltModules;
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel_HiltModules;
import com.nordatra.ui.service.MainService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class NordaTraApplication_HiltComponents {
  /**
   * Private and empty so the holder cannot be instantiated; only its nested types are used.
   */
  private NordaTraApplication_HiltComponents() {
  }

  /**
   * Leaf built from FragmentC, and the only component that lists no modules, so it offers nothing
   * beyond what FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Declares nothing itself; its methods come from ViewWithFragmentComponentBuilder, the type
     * ViewWithFragmentCBuilderModule binds it to.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that also lists ViewWithFragmentCBuilderModule, which makes it the parent
   * of ViewWithFragmentC. ViewComponentManager reaches that child's builder through the
   * ViewWithFragmentComponentBuilderEntryPoint implemented here.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ApisModule.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabasesModule.class,
          HiltWrapper_OkHttpModule.class,
          HiltWrapper_RepositoriesModule.class,
          HiltWrapper_RetrofitModule.class,
          HiltWrapper_UseCasesModule.class,
          HiltWrapper_VisitorsModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no builder module, so nothing is created beneath it. It lists the same
   * eight com.nordatra.di.module wrappers as ServiceC, whereas ActivityRetainedC and
   * ViewWithFragmentC list none of them.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ApisModule.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabasesModule.class,
          HiltWrapper_OkHttpModule.class,
          HiltWrapper_RepositoriesModule.class,
          HiltWrapper_RetrofitModule.class,
          HiltWrapper_UseCasesModule.class,
          HiltWrapper_VisitorsModule.class
      }
  )
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    // Offered as ViewComponentBuilder by ViewCBuilderModule and fetched through the
    // ViewComponentBuilderEntryPoint that ActivityC implements.
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Backs the view models: HiltWrapper_HiltViewModelFactory_ViewModelModule plus one BindsModule
   * for each of the six screens, and ViewModelFactoriesEntryPoint lets HiltViewModelFactory read
   * the result. Each of the six BindsModule entries here has a matching KeyModule entry in
   * ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ApplicationsViewModel_HiltModules.BindsModule.class,
          DnsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_ApisModule.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabasesModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HiltWrapper_OkHttpModule.class,
          HiltWrapper_RepositoriesModule.class,
          HiltWrapper_RetrofitModule.class,
          HiltWrapper_UseCasesModule.class,
          HiltWrapper_VisitorsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IpViewModel_HiltModules.BindsModule.class,
          LocationsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Available only inside ActivityRetainedC, because that component is the one that installs
    // ViewModelCBuilderModule.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of FragmentC and ViewC. Through
   * TouchScreenComponent_GeneratedInjector it also performs members injection for
   * TouchScreenComponent. The DefaultViewModelFactories module and entry points give the activity
   * its view-model factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_ApisModule.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabasesModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          HiltWrapper_OkHttpModule.class,
          HiltWrapper_RepositoriesModule.class,
          HiltWrapper_RetrofitModule.class,
          HiltWrapper_UseCasesModule.class,
          HiltWrapper_VisitorsModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements TouchScreenComponent_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; ActivityComponentManager
    // fetches it through ActivityRetainedC's ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ApplicationsViewModel_HiltModules.KeyModule.class,
          DnsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IpViewModel_HiltModules.KeyModule.class,
          LocationsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC hands this builder out through the ActivityRetainedComponentBuilderEntryPoint it
    // implements.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC with no children of its own; MainService_GeneratedInjector makes it
   * perform members injection for MainService.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ApisModule.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabasesModule.class,
          HiltWrapper_OkHttpModule.class,
          HiltWrapper_RepositoriesModule.class,
          HiltWrapper_RetrofitModule.class,
          HiltWrapper_UseCasesModule.class,
          HiltWrapper_VisitorsModule.class
      }
  )
  public abstract static class ServiceC implements MainService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_ApisModule.class,
          HiltWrapper_DaosModule.class,
          HiltWrapper_DatabasesModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_OkHttpModule.class,
          HiltWrapper_RepositoriesModule.class,
          HiltWrapper_RetrofitModule.class,
          HiltWrapper_UseCasesModule.class,
          HiltWrapper_VisitorsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements NordaTraApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed only in ActivityC, so FragmentC can only be built from an activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed next to FragmentCBuilderModule in ActivityC, which makes ViewC a sibling of
   * FragmentC rather than its child.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so ViewModelC is a sibling of ActivityC and
   * sees retained and singleton bindings but none of ActivityC's.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC; the root's only route to the activity side of the tree.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ServiceC a direct child of the root, apart from the
   * activity chain.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
