/*
 * Declares the component classes and the injectors and entry points each one exposes, so casting a
 * component object to one of these interfaces succeeds. SingletonC sits at the root and supplies
 * builders for the activity-retained and service components. ActivityRetainedC supplies the
 * builder for ActivityC. ActivityC supplies builders for fragment and view components, and
 * FragmentC supplies the builder for views inside a fragment. Each nested Builder ties a component
 * to the Hilt builder interface used to create it.
 */
package io.hammerhead.companionapp;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import io.hammerhead.companionapp.ble.BLEService;
import io.hammerhead.companionapp.ble.BLEService_GeneratedInjector;

/**
 * The component hierarchy of the app, in the form Hilt generates it: one abstract class per
 * component, each implementing the entry points that the Hilt runtime and the app look up on it.
 * DaggerCompanionApp_HiltComponents_SingletonC implements them.
 */
public final class CompanionApp_HiltComponents {
  /**
   * Holder only; it is never instantiated.
   */
  private CompanionApp_HiltComponents() {
  }

  /**
   * Root component: Hilt_CompanionApp casts it to CompanionApp_GeneratedInjector to inject the
   * application, and it exposes BLEService.BleServiceEntryPoint for lookups outside field
   * injection.
   */
  public abstract static class SingletonC implements CompanionApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      BLEService.BleServiceEntryPoint {
  }

  /**
   * Kept across configuration changes; gives the retained-lifecycle entry point and the builder
   * for ActivityC.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * One activity component injects both CompanionAppActivity and ShareActivity and gives the
   * default view-model factories.
   */
  public abstract static class ActivityC implements CompanionAppActivity_GeneratedInjector,
      ShareActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Holds the view-model factory entry point that HiltViewModelFactory reads.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View component not tied to a fragment; it adds no entry points.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * View component for views inside a fragment; its builder comes from FragmentC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment component: default view-model factories plus the builder for ViewWithFragmentC.
   */
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Injects BLEService; created through the service builder entry point on SingletonC.
   */
  public abstract static class ServiceC implements BLEService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
