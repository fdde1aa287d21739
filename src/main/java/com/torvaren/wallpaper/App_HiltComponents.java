/*
 * Declares the Dagger component tree that Hilt uses for this app. SingletonC is the root, with
 * ActivityRetainedC and ServiceC below it. ActivityC and ViewModelC sit below ActivityRetainedC,
 * FragmentC and ViewC below ActivityC, and ViewWithFragmentC below FragmentC. A parent reaches
 * each child by installing a small builder module that names the child as a subcomponent and binds
 * its Builder to the matching generic Hilt builder type. Children see every binding of their
 * ancestors, so the app modules installed at the root are available everywhere below. Hilt's
 * component managers walk the tree top-down through the builder entry points each component
 * implements, so a child can only be built once its parent exists.
 */
package com.torvaren.wallpaper;

import com.torvaren.wallpaper.di.module.ActivityModule;
import com.torvaren.wallpaper.di.module.DatasourceModule;
import com.torvaren.wallpaper.di.module.FragmentModule;
import com.torvaren.wallpaper.di.module.InterceptorModule;
import com.torvaren.wallpaper.di.module.NetworkModule;
import com.torvaren.wallpaper.di.module.ProviderModule;
import com.torvaren.wallpaper.screen.language.LanguageActivityViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.MainActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.activityPreview.SuccessfullyActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragmentViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.all_Wallpaper.AllWallpaperFragment_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.category.CategoryFragmentViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.category.CategoryFragment_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.category.detail.activity.DetailCategoryActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragmentViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.category.detail.fragment.CategoryDetailFragment_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.collection.CollectionFragmentViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.collection.CollectionFragment_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.detailSuccessfully.DetailCategorySuccessfullyActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.home.HomeFragmentViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.home.HomeFragment_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.perchase.InAppPurchaseActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.search.SearchActivityViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.search.SearchActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.setting.SettingActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.viewmoreActivity.ViewMoreActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragmentViewModel_HiltModules;
import com.torvaren.wallpaper.screen.main.wallpaper4D.Wallpaper4DFragment_GeneratedInjector;
import com.torvaren.wallpaper.screen.onboarding.OnboardingActivity_GeneratedInjector;
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivityViewModel_HiltModules;
import com.torvaren.wallpaper.screen.wallpaper.v2.NewWallpaperActivity_GeneratedInjector;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private constructor keeps the holder from being instantiated; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC becomes a child of the fragment component. Its
   * Builder is exposed under the generic ViewWithFragmentComponentBuilder type that Hilt's view
   * manager asks for.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, making FragmentC a per-fragment child of each activity component.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed by ActivityC, so ViewC, used for views hosted directly by an activity, shares
   * the activity's bindings but none of a fragment's.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so a ViewModelC sees retained-scope and
   * singleton bindings but nothing activity-scoped or fragment-scoped.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC; each ActivityC built through it is a child of that retained
   * component.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC a direct child of the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ServiceC a sibling of ActivityRetainedC whose only ancestor
   * bindings are the singleton ones.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Hilt's view manager obtains this Builder through FragmentC's entry point and gives it the
     * view instance before building.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          FragmentModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements AllWallpaperFragment_GeneratedInjector,
      CategoryFragment_GeneratedInjector,
      CategoryDetailFragment_GeneratedInjector,
      CollectionFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      Wallpaper4DFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentComponentBuilder takes the fragment instance; ActivityC hands this builder out
    // through its FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Same shape as ViewWithFragmentC but a child of ActivityC, so views outside fragments get no
   * fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AllWallpaperFragmentViewModel_HiltModules.BindsModule.class,
          CategoryDetailFragmentViewModel_HiltModules.BindsModule.class,
          CategoryFragmentViewModel_HiltModules.BindsModule.class,
          CollectionFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          LanguageActivityViewModel_HiltModules.BindsModule.class,
          NewWallpaperActivityViewModel_HiltModules.BindsModule.class,
          SearchActivityViewModel_HiltModules.BindsModule.class,
          Wallpaper4DFragmentViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds one of these per ViewModel creation, handing it the
    // SavedStateHandle first.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityModule holds the app's own activity bindings. The FragmentC and ViewC builder modules
   * make those components children of this one. The two HiltWrapper modules add Hilt's activity
   * and default ViewModel factory bindings. Extending ten activity injector interfaces limits
   * injection here to exactly those ten activity types.
   */
  @Subcomponent(
      modules = {
          ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SuccessfullyActivity_GeneratedInjector,
      DetailCategoryActivity_GeneratedInjector,
      DetailCategorySuccessfullyActivity_GeneratedInjector,
      InAppPurchaseActivity_GeneratedInjector,
      SearchActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      ViewMoreActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      NewWallpaperActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Hilt's activity manager gets this from ActivityRetainedC's entry point and supplies the
    // activity instance before building.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Each KeyModule registers one ViewModel class as Hilt-handled. They sit here, beside
   * ViewModelCBuilderModule, so the factory can tell at retained level which ViewModels to build
   * through a ViewModelC. The lifecycle and SavedStateHandle wrapper modules add
   * retained-lifecycle and saved-state support.
   */
  @Subcomponent(
      modules = {
          AllWallpaperFragmentViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CategoryDetailFragmentViewModel_HiltModules.KeyModule.class,
          CategoryFragmentViewModel_HiltModules.KeyModule.class,
          CollectionFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          LanguageActivityViewModel_HiltModules.KeyModule.class,
          NewWallpaperActivityViewModel_HiltModules.KeyModule.class,
          SearchActivityViewModel_HiltModules.KeyModule.class,
          Wallpaper4DFragmentViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Obtained through SingletonC's entry point; one ActivityRetainedC normally survives
    // configuration changes of its activity, which is why ViewModel wiring hangs from it.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Hilt's service manager gets this Builder from SingletonC and supplies the service instance
     * before building.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatasourceModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InterceptorModule.class,
          NetworkModule.class,
          ProviderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }
}
