/*
 * Builds the application's object graph as a tree of components. A singleton component is made
 * once from an ApplicationContextModule, and activity-retained, activity, fragment, view,
 * view-model and service components are built from it through builders, each child keeping
 * references to its parents. Objects come from SwitchingProvider classes whose get() picks a
 * constructor or module method by an integer id and fetches dependencies from the owning
 * components' provider fields at call time. DoubleCheck wrappers keep one instance per component,
 * so singleton repositories and AuthManager are shared app-wide, while BleServiceAdapter and
 * ImportHandler are shared only within one retained component.
 */
package io.hammerhead.companionapp;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CoroutineScope;

import io.hammerhead.companionapp.analytics.AnalyticsErrorLoggingTree;
import io.hammerhead.companionapp.analytics.AnalyticsLogger;
import io.hammerhead.companionapp.analytics.FluentdAPI;
import io.hammerhead.companionapp.api.ApiRepository;
import io.hammerhead.companionapp.api.AuthManager;
import io.hammerhead.companionapp.api.EnvApiRepository;
import io.hammerhead.companionapp.api.ImportHandler;
import io.hammerhead.companionapp.api.SramAuthManager;
import io.hammerhead.companionapp.api.SramAuthManagerImpl;
import io.hammerhead.companionapp.ble.BLEService;
import io.hammerhead.companionapp.ble.BleServiceAdapter;
import io.hammerhead.companionapp.ble.KarooGattService;
import io.hammerhead.companionapp.ble.services.SyncProgressService;
import io.hammerhead.companionapp.data.DataStoreKarooRepository;
import io.hammerhead.companionapp.data.DataStoreUserSettingsRepository;
import io.hammerhead.companionapp.data.KarooBondManager;
import io.hammerhead.companionapp.data.KarooRepository;
import io.hammerhead.companionapp.data.KarooScanRepository;
import io.hammerhead.companionapp.data.UserSettingsRepository;
import io.hammerhead.companionapp.domain.KarooDevicesUseCase;
import io.hammerhead.companionapp.domain.SignInKarooUseCase;
import io.hammerhead.companionapp.factory.CompanionAppModule_Companion_ProvidesFileLoggingTreeFactory;
import io.hammerhead.companionapp.factory.CompanionAppModule_Companion_ProvidesFluentdApiFactory;
import io.hammerhead.companionapp.factory.CompanionAppModule_Companion_ProvidesLogFileManagerFactory;
import io.hammerhead.companionapp.factory.CompanionAppModule_Companion_ProvidesSramAuthmanagerFactory;
import io.hammerhead.companionapp.factory.CoroutinesModule_ProvideDefaultDispatcherFactory;
import io.hammerhead.companionapp.factory.CoroutinesModule_ProvideIoDispatcherFactory;
import io.hammerhead.companionapp.factory.CoroutinesModule_ProvidesDefaultScopeFactory;
import io.hammerhead.companionapp.factory.CoroutinesModule_ProvidesIoScopeFactory;
import io.hammerhead.companionapp.logging.FileLoggingTree;
import io.hammerhead.companionapp.logging.LogFileManager;
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel;
import io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.home.HomeViewModel;
import io.hammerhead.companionapp.ui.screens.home.HomeViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.home.KarooDetailsViewModel;
import io.hammerhead.companionapp.ui.screens.home.KarooDetailsViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel;
import io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel;
import io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel;
import io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel;
import io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel;
import io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.settings.SettingsViewModel;
import io.hammerhead.companionapp.ui.screens.settings.SettingsViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel;
import io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel;
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel_HiltModules;
import io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel;
import io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel_HiltModules;
import io.hammerhead.companionapp.utils.AndroidNetworkAvailability;
import io.hammerhead.companionapp.utils.CurrentTime;
import io.hammerhead.companionapp.utils.NetworkAvailability;
import io.hammerhead.companionapp.utils.SystemCurrentTime;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Only a holder: the private constructor means it is reached through builder() alone. Nesting
 * every component class inside it lets the components and their SwitchingProviders read one
 * another's private provider fields directly, as the child components and view-model providers do.
 */
public final class DaggerCompanionApp_HiltComponents_SingletonC {

    private DaggerCompanionApp_HiltComponents_SingletonC() {
    }

    /**
     * Returns a fresh Builder on each call. Nothing is shared between builders, so two separate
     * builds would give two independent singleton graphs, each with its own cached instances.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required input of the singleton component. The module it holds is the
     * only source of Context for every provider below that needs one.
     */
    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        private Builder() {
        }

        /**
         * Rejects null at once with NullPointerException, so a missing module can only come from
         * never calling this setter, which build() then reports.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Objects.requireNonNull(applicationContextModule);
            return this;
        }

        public CompanionApp_HiltComponents.SingletonC build() {
            // Throws IllegalStateException naming ApplicationContextModule if the setter was never
            // called; otherwise the module goes to a new SingletonCImpl, whose constructor wires
            // every provider field before build() returns the component.
            Preconditions.checkBuilderRequirement(this.applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(this.applicationContextModule);
        }
    }

    /**
     * Holds one provider field per binding. A field holding a bare SwitchingProvider builds a new
     * object on every get(). Consumers in this file always read the fields wrapped by DoubleCheck.provider,
     * never the bare ones.
     */
    public static final class SingletonCImpl extends CompanionApp_HiltComponents.SingletonC {
        /**
         * Final and assigned before initialize runs, so no provider ever reads it as null;
         * SwitchingProvider cases, the child components and the view-model helpers all pull the
         * application Context from it.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Self reference handed to every SwitchingProvider so that each provider can reach this
         * component's other provider fields when its get() runs.
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Cached AuthManager (id 9). Besides the app injection it is read by ImportHandler in the
         * retained component, by SignInKarooUseCase and by nine of the twelve view models, all
         * receiving the same instance.
         */
        private Provider authManagerProvider;

        /**
         * Bare provider for id 10; AuthManager and KarooGattService read the NetworkAvailability
         * binding that wraps it.
         */
        private Provider androidNetworkAvailabilityProvider;

        /**
         * The one ApiRepository of the graph, backed by EnvApiRepository (id 6). AuthManager,
         * LogFileManager, SramAuthManagerImpl and ImportHandler all receive this same cached
         * instance.
         */
        private Provider bindsApiManagerProvider;

        private Provider bindsNetworkAvailabilityProvider;

        /**
         * Cached CurrentTime backed by SystemCurrentTime (id 11); AuthManager is its only reader.
         */
        private Provider bindsSystemTimeProvider;

        /**
         * Cached UserSettingsRepository backed by id 7. EnvApiRepository, AuthManager,
         * SramAuthManagerImpl, both activities and the GetStarted, Home and Settings view models
         * share this instance.
         */
        private Provider bindsUserSettingsRepositoryProvider;

        /**
         * Wrapped directly around id 8 with no separate bare field, so every KarooRepository
         * reader, including KarooBondManager, LogFileManager and the gatt service factory, gets
         * the one DataStoreKarooRepository.
         */
        private Provider dataStoreKarooRepositoryProvider;

        private Provider dataStoreUserSettingsRepositoryProvider;

        private Provider envApiRepositoryProvider;

        /**
         * Cached KarooBondManager (id 14), shared by gatt services, KarooDevicesUseCase and the
         * Home, ListPairing and Pairing view models.
         */
        private Provider karooBondManagerProvider;

        /**
         * One coroutine scope on the default dispatcher (id 1), shared by AnalyticsLogger,
         * EnvApiRepository, AndroidNetworkAvailability and KarooBondManager.
         */
        private Provider providesDefaultScopeProvider;

        /**
         * Scope on the IO dispatcher (id 15), kept apart from the default scope; SignInViewModel
         * is its only reader.
         */
        private Provider providesIoScopeProvider;

        /**
         * Cached SramAuthManager (id 12), built through sramAuthManagerImpl(); AuthManager is its
         * only reader.
         */
        private Provider providesSramAuthmanagerProvider;

        private Provider systemCurrentTimeProvider;

        /**
         * Cached AnalyticsLogger (id 0), shared by the app injection, AnalyticsErrorLoggingTree,
         * LogFileManager and SettingsViewModel.
         */
        private Provider analyticsLoggerProvider;

        private Provider providesFluentdApiProvider;

        private Provider analyticsErrorLoggingTreeProvider;

        /**
         * Cached LogFileManager (id 5), read by the file logging tree and SettingsViewModel.
         */
        private Provider providesLogFileManagerProvider;

        private Provider providesFileLoggingTreeProvider;

        /**
         * Holds the KarooGattService.Factory of id 13. SingleCheck caches the first result but
         * takes no lock, so two threads racing on the very first get() may each run case 13 and
         * build a factory before one is kept.
         */
        private Provider factoryProvider;

        /**
         * The module must be stored before any get() runs, because most cases read
         * applicationContextModule at that moment, through
         * ApplicationContextModule_ProvideContextFactory.provideContext.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            // Stored before initialize so that the field is in place by the time any provider
            // could read it.
            this.applicationContextModule = applicationContextModuleParam;
            initialize(applicationContextModuleParam);
        }

        /**
         * Builds a new SramAuthManagerImpl on each call from the cached ApiRepository and
         * UserSettingsRepository. Only case 12 calls it, and that case sits behind DoubleCheck, so
         * the implementation is built at most once per component.
         */
        private SramAuthManagerImpl sramAuthManagerImpl() {
            return new SramAuthManagerImpl((ApiRepository) bindsApiManagerProvider.get(), (UserSettingsRepository) bindsUserSettingsRepositoryProvider.get());
        }

        /**
         * Only assigns provider fields; no get() runs here. Because each SwitchingProvider reads
         * sibling fields only when get() is called, assignment order here is not a dependency
         * order, but every field must be set before the first get(), which holds because the
         * constructor finishes before build() returns.
         */
        private void initialize(final ApplicationContextModule applicationContextModuleParam) {
            providesDefaultScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 1));
            providesFluentdApiProvider = DoubleCheck.provider(new SwitchingProvider<FluentdAPI>(singletonCImpl, 2));
            analyticsLoggerProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsLogger>(singletonCImpl, 0));
            analyticsErrorLoggingTreeProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsErrorLoggingTree>(singletonCImpl, 3));
            // Ids 7, 6, 10 and 11 are stored twice: the concrete class in a bare field, and the
            // interface binding (UserSettingsRepository, ApiRepository, NetworkAvailability,
            // CurrentTime) as a DoubleCheck around it, so one concrete instance serves each
            // interface.
            dataStoreUserSettingsRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 7);
            bindsUserSettingsRepositoryProvider = DoubleCheck.provider(dataStoreUserSettingsRepositoryProvider);
            envApiRepositoryProvider = new SwitchingProvider<>(singletonCImpl, 6);
            bindsApiManagerProvider = DoubleCheck.provider(envApiRepositoryProvider);
            // From here ids 8, 5, 4, 12, 9 and 14 are wrapped inline with no bare field kept.
            dataStoreKarooRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<KarooRepository>(singletonCImpl, 8));
            providesLogFileManagerProvider = DoubleCheck.provider(new SwitchingProvider<LogFileManager>(singletonCImpl, 5));
            providesFileLoggingTreeProvider = DoubleCheck.provider(new SwitchingProvider<FileLoggingTree>(singletonCImpl, 4));
            androidNetworkAvailabilityProvider = new SwitchingProvider<>(singletonCImpl, 10);
            bindsNetworkAvailabilityProvider = DoubleCheck.provider(androidNetworkAvailabilityProvider);
            systemCurrentTimeProvider = new SwitchingProvider<>(singletonCImpl, 11);
            bindsSystemTimeProvider = DoubleCheck.provider(systemCurrentTimeProvider);
            providesSramAuthmanagerProvider = DoubleCheck.provider(new SwitchingProvider<SramAuthManager>(singletonCImpl, 12));
            authManagerProvider = DoubleCheck.provider(new SwitchingProvider<AuthManager>(singletonCImpl, 9));
            karooBondManagerProvider = DoubleCheck.provider(new SwitchingProvider<KarooBondManager>(singletonCImpl, 14));
            // The gatt service factory is wrapped in a single-check provider.
            SwitchingProvider factorySwitchingProvider = new SwitchingProvider<>(singletonCImpl, 13);
            // Unlike the other bindings, this one is not passed through DoubleCheck.provider.
            factoryProvider = SingleCheck.provider(factorySwitchingProvider);
            // Assigned last, yet usable by any earlier provider, since no provider reads it until
            // a get() after construction.
            providesIoScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 15));
        }

        @Override
        public void injectCompanionApp(CompanionApp arg0) {
            // Public entry point for field injection into the Application object; delegates to
            // injectCompanionApp2 and drops its return value.
            injectCompanionApp2(arg0);
        }

        /**
         * Each get() builds on first use. On a fresh component: case 0 builds the default scope
         * (1) and FluentdAPI (2); case 3 receives that cached logger; case 4 pulls LogFileManager
         * (5), which builds ApiRepository (6, which builds 7) and the Karoo repository (8);
         * AuthManager (9) then reuses the cached api and settings repositories and builds network
         * availability (10), time (11) and SramAuthManager (12).
         */
        private CompanionApp injectCompanionApp2(CompanionApp instance) {
            CompanionApp_MembersInjector.injectAnalyticsLogger(instance, (AnalyticsLogger) analyticsLoggerProvider.get());
            CompanionApp_MembersInjector.injectErrorLoggingTree(instance, (AnalyticsErrorLoggingTree) analyticsErrorLoggingTreeProvider.get());
            CompanionApp_MembersInjector.injectFileLoggingTree(instance, (FileLoggingTree) providesFileLoggingTreeProvider.get());
            CompanionApp_MembersInjector.injectAuthManager(instance, (AuthManager) authManagerProvider.get());
            return instance;
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call returns a new builder bound to this singleton; every retained component
            // built from it shares the singleton's cached objects but owns its own
            // BleServiceAdapter and ImportHandler.
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // New builder per call; the resulting service component reaches only this singleton.
            return new ServiceCBuilder(singletonCImpl);
        }

        @Override
        public KarooGattService.Factory gattServiceFactory() {
            // Returns the cached factory. Every KarooGattService it creates shares the singleton
            // NetworkAvailability, KarooBondManager and KarooRepository, while the
            // SyncProgressService comes from each create() caller.
            return ((KarooGattService.Factory) factoryProvider.get());
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an empty set on every call, so this component contributes no value for that
            // flag.
            return Collections.<Boolean>emptySet();
        }

        /**
         * One class serves all sixteen singleton bindings, ids 0 to 15: the id fixed in initialize
         * selects a branch of get(), and the provider keeps no instance of its own.
         */
        public static final class SwitchingProvider<T> implements Provider {
            private final SingletonCImpl singletonCImpl;

            /**
             * Readers cast the result to the type for this id, so pairing a field with the wrong
             * id would show up only as a ClassCastException at the reader, or as an AssertionError
             * for an unknown id.
             */
            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Dependencies come through the owner's provider fields at call time, so one case
                // may recursively trigger others. Tracing the sixteen cases shows no case depends
                // on itself through others, so the recursion always ends.
                switch (id) {
                    case 0: // io.hammerhead.companionapp.analytics.AnalyticsLogger
                    {
                        // Context is taken from the module on each build; checkNotNullFromProvides
                        // throws NullPointerException if the module yields null, so no constructor
                        // here receives a null Context.
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Default scope and FluentdAPI are both cached, so this logger runs on the
                        // same scope object as EnvApiRepository, AndroidNetworkAvailability and
                        // KarooBondManager.
                        return (T) new AnalyticsLogger(context, (CoroutineScope) singletonCImpl.providesDefaultScopeProvider.get(), (FluentdAPI) singletonCImpl.providesFluentdApiProvider.get());
                    }

                    case 1: // default coroutine scope
                    // Builds a scope over the default dispatcher; because the field is wrapped in
                    // DoubleCheck, the graph holds one such scope rather than one per consumer.
                    return (T) CoroutinesModule_ProvidesDefaultScopeFactory.providesDefaultScope(CoroutinesModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());

                    case 2: // io.hammerhead.companionapp.analytics.FluentdAPI
                    // The module method takes no arguments, so FluentdAPI depends on nothing else
                    // in the graph.
                    return (T) CompanionAppModule_Companion_ProvidesFluentdApiFactory.providesFluentdApi();

                    case 3: // io.hammerhead.companionapp.analytics.AnalyticsErrorLoggingTree
                    // The tree holds the cached logger, so errors it records go through the same
                    // AnalyticsLogger the application was injected with.
                    return (T) new AnalyticsErrorLoggingTree((AnalyticsLogger) singletonCImpl.analyticsLoggerProvider.get());

                    case 4: // io.hammerhead.companionapp.logging.FileLoggingTree
                    // Asking for the tree forces all of case 5, including the api, settings and
                    // Karoo repositories, if they have not been built yet.
                    return (T) CompanionAppModule_Companion_ProvidesFileLoggingTreeFactory.providesFileLoggingTree((LogFileManager) singletonCImpl.providesLogFileManagerProvider.get());

                    case 5: // io.hammerhead.companionapp.logging.LogFileManager
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // The IO dispatcher is fetched straight from the module method on each
                        // build rather than through a cached field; the other four arguments are
                        // cached singletons.
                        return (T) CompanionAppModule_Companion_ProvidesLogFileManagerFactory.providesLogFileManager(context, (ApiRepository) singletonCImpl.bindsApiManagerProvider.get(), (AnalyticsLogger) singletonCImpl.analyticsLoggerProvider.get(), (KarooRepository) singletonCImpl.dataStoreKarooRepositoryProvider.get(), CoroutinesModule_ProvideIoDispatcherFactory.provideIoDispatcher());
                    }

                    case 6: // io.hammerhead.companionapp.api.EnvApiRepository
                    // Building the ApiRepository first builds the settings repository of case 7,
                    // so the two are always created in that order.
                    return (T) new EnvApiRepository((UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get(), (CoroutineScope) singletonCImpl.providesDefaultScopeProvider.get());

                    case 7: // io.hammerhead.companionapp.data.DataStoreUserSettingsRepository
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Needs only the application Context, so it can be built before any other
                        // binding.
                        return (T) new DataStoreUserSettingsRepository(context);
                    }

                    case 8: // io.hammerhead.companionapp.data.DataStoreKarooRepository
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Needs only Context; being cached, it is the single KarooRepository
                        // behind every reader in all components.
                        return (T) new DataStoreKarooRepository(context);
                    }

                    case 9: // io.hammerhead.companionapp.api.AuthManager
                    // Takes five cached singletons plus the default dispatcher fetched directly.
                    // Since SramAuthManagerImpl also takes ApiRepository and
                    // UserSettingsRepository, AuthManager, SramAuthManagerImpl and
                    // EnvApiRepository all end up holding the same settings repository instance.
                    return (T) new AuthManager((ApiRepository) singletonCImpl.bindsApiManagerProvider.get(), (UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get(), (NetworkAvailability) singletonCImpl.bindsNetworkAvailabilityProvider.get(), (CurrentTime) singletonCImpl.bindsSystemTimeProvider.get(), (SramAuthManager) singletonCImpl.providesSramAuthmanagerProvider.get(), CoroutinesModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());

                    case 10: // io.hammerhead.companionapp.utils.AndroidNetworkAvailability
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Shares the default scope with the other singletons that take one.
                        return (T) new AndroidNetworkAvailability(context, (CoroutineScope) singletonCImpl.providesDefaultScopeProvider.get());
                    }

                    case 11: // io.hammerhead.companionapp.utils.SystemCurrentTime
                    // Has no dependencies; the CurrentTime binding wraps it so AuthManager gets
                    // one shared instance.
                    return (T) new SystemCurrentTime();

                    case 12: // io.hammerhead.companionapp.api.SramAuthManager
                    // Builds the implementation through sramAuthManagerImpl() and passes it
                    // through the module method, whose result is the SramAuthManager binding.
                    return (T) CompanionAppModule_Companion_ProvidesSramAuthmanagerFactory.providesSramAuthmanager(singletonCImpl.sramAuthManagerImpl());

                    case 13: // io.hammerhead.companionapp.ble.KarooGattService.Factory
                    // Returns a factory rather than a service: each create() builds a new
                    // KarooGattService and reads Context and the cached dependencies at that
                    // moment, so none of them is built until the first create().
                    return (T) new KarooGattService.Factory() {
                        @Override
                        public KarooGattService create(SyncProgressService service) {
                            // The anonymous class reaches the component through
                            // SwitchingProvider.this, so the factory keeps its enclosing provider,
                            // and with it the component, reachable for as long as the factory is
                            // held.
                            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(SwitchingProvider.this.singletonCImpl.applicationContextModule);
                            Preconditions.checkNotNullFromProvides(context);
                            return new KarooGattService(context, (NetworkAvailability) SwitchingProvider.this.singletonCImpl.bindsNetworkAvailabilityProvider.get(), (KarooBondManager) SwitchingProvider.this.singletonCImpl.karooBondManagerProvider.get(), (KarooRepository) SwitchingProvider.this.singletonCImpl.dataStoreKarooRepositoryProvider.get(), service);
                        }
                    };

                    case 14: // io.hammerhead.companionapp.data.KarooBondManager
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Shares the default scope and the single KarooRepository with the rest of
                        // the singleton graph.
                        return (T) new KarooBondManager(context, (CoroutineScope) singletonCImpl.providesDefaultScopeProvider.get(), (KarooRepository) singletonCImpl.dataStoreKarooRepositoryProvider.get());
                    }

                    case 15: // IO coroutine scope
                    // Scope over the IO dispatcher, distinct from the default-dispatcher scope of
                    // case 1.
                    return (T) CoroutinesModule_ProvidesIoScopeFactory.providesIoScope(CoroutinesModule_ProvideIoDispatcherFactory.provideIoDispatcher());

                    // Any id outside 0 to 15 fails fast with an AssertionError carrying that id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Requires a SavedStateHandleHolder before build(); a new builder is made on each
     * retainedComponentBuilder() call.
     */
    public static final class ActivityRetainedCBuilder implements CompanionApp_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Null fails at once with NullPointerException instead of at build().
            this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.ActivityRetainedC build() {
            // Throws IllegalStateException naming SavedStateHandleHolder if the setter was never
            // called.
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Scope that Hilt keeps across activity recreation; its three DoubleCheck providers give one
     * lifecycle, one BleServiceAdapter and one ImportHandler per instance of this component,
     * shared by its activities and view models.
     */
    public static final class ActivityRetainedCImpl extends CompanionApp_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Provider bleServiceAdapterProvider;

        private Provider importHandlerProvider;

        private Provider provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
            // The self reference is set first so that initialize can hand it to each
            // SwitchingProvider.
            this.activityRetainedCImpl = this;
            this.singletonCImpl = singletonCImpl;
            initialize(savedStateHandleHolderParam);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // All three bindings are wrapped, so each is built at most once per retained
            // component.
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<RetainedLifecycleImpl>(singletonCImpl, activityRetainedCImpl, 0));
            this.bleServiceAdapterProvider = DoubleCheck.provider(new SwitchingProvider<BleServiceAdapter>(singletonCImpl, activityRetainedCImpl, 1));
            this.importHandlerProvider = DoubleCheck.provider(new SwitchingProvider<ImportHandler>(singletonCImpl, activityRetainedCImpl, 2));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // Reads through the wrapped field; the bare id-0 case would create a new RetainedLifecycleImpl on
            // each call.
            return (ActivityRetainedLifecycle) provideActivityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // The activity builder carries both the singleton and this retained component, so
            // activities can inject from both scopes.
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Serves the three retained bindings, ids 0 to 2, with the same id-switch pattern as the
         * singleton provider.
         */
        public static final class SwitchingProvider<T> implements Provider {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // activity retained lifecycle
                    // A new RetainedLifecycleImpl per call; only the DoubleCheck wrapper makes it
                    // one per component.
                    return (T) new RetainedLifecycleImpl();

                    case 1: // io.hammerhead.companionapp.ble.BleServiceAdapter
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Needs only the application Context; it is the adapter shared by
                        // activities, ImportHandler, use cases and view models under this
                        // component.
                        return (T) new BleServiceAdapter(context);
                    }

                    case 2: // io.hammerhead.companionapp.api.ImportHandler
                    {
                        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
                        Preconditions.checkNotNullFromProvides(context);
                        // Mixes scopes: AuthManager and ApiRepository come from the singleton,
                        // while BleServiceAdapter comes from this retained component, so the
                        // handler works with the same adapter the activities and view models here
                        // use.
                        return (T) new ImportHandler(context, (AuthManager) singletonCImpl.authManagerProvider.get(), (ApiRepository) singletonCImpl.bindsApiManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get());
                    }

                    // Any id outside 0 to 2 fails with an AssertionError carrying the id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Requires an Activity before build(); binds the new activity component to the given singleton
     * and retained component.
     */
    public static final class ActivityCBuilder implements CompanionApp_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Objects.requireNonNull(activity);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.ActivityC build() {
            // Throws IllegalStateException naming Activity if the setter was never called.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Has no providers of its own: it hands out builders for child components and injects
     * activities from the singleton and retained providers.
     */
    public static final class ActivityCImpl extends CompanionApp_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private ActivityCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.activityCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new key map and a new ViewModelCBuilder on every call, pairing the
            // view-model keys with a builder that creates view-model components on demand under
            // this retained component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Fresh builder bound to the same singleton and retained component, so view models
            // built from it share this component's BleServiceAdapter.
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // Passes this activity component on, so views reach the same parents as the activity.
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Injects the shared UserSettingsRepository and this retained component's
         * BleServiceAdapter; both providers are cached, so a recreated activity under the same
         * retained component receives the same adapter again.
         */
        private CompanionAppActivity injectCompanionAppActivity2(CompanionAppActivity instance) {
            CompanionAppActivity_MembersInjector.injectUserSettingsRepository(instance, (UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get());
            CompanionAppActivity_MembersInjector.injectBleServiceAdapter(instance, (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get());
            return instance;
        }

        @Override
        public void injectCompanionAppActivity(CompanionAppActivity arg0) {
            injectCompanionAppActivity2(arg0);
        }

        /**
         * Same two injections as the companion activity, from the same cached providers.
         */
        private ShareActivity injectShareActivity2(ShareActivity instance) {
            ShareActivity_MembersInjector.injectUserSettingsRepository(instance, (UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get());
            ShareActivity_MembersInjector.injectBleServiceAdapter(instance, (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get());
            return instance;
        }

        @Override
        public void injectShareActivity(ShareActivity arg0) {
            injectShareActivity2(arg0);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragments receive this activity component and its retained parent, so they resolve
            // view models the way the activity does.
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Maps each of twelve view-model class-name strings to the Boolean returned by that
            // view model's KeyModule.provide(); a new map is built on every call.
            Map keys = new HashMap();
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_getstarted_GetStartedViewModel, GetStartedViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_home_HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_howtopair_HowToPairViewModel, HowToPairViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_home_KarooDetailsViewModel, KarooDetailsViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_listpairing_ListPairingViewModel, ListPairingViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_manageaccount_ManageAccountViewModel, ManageAccountViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_pairing_PairingViewModel, PairingViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_qrpairing_QrPairingViewModel, QrPairingViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_shareflow_ShareViewModel, ShareViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_signin_SignInViewModel, SignInViewModel_HiltModules.KeyModule.provide());
            keys.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_signup_SignUpViewModel, SignUpViewModel_HiltModules.KeyModule.provide());
            // With twelve distinct keys always added, the non-empty branch is taken; the
            // unmodifiable view is wrapped by LazyClassKeyMap, which lets callers look entries up
            // by Class through the class-name keys.
            Map map = keys.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(keys);
            return LazyClassKeyMap.of(map);
        }

        /**
         * Holds the fully qualified class names used as keys. ViewModelCImpl has its own class
         * with identical strings, so the key map here and its provider map agree on which key
         * names which view model.
         */
        public static final class LazyClassKeyProvider {
            static String io_hammerhead_companionapp_ui_screens_shareflow_ShareViewModel = "io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel";

            static String io_hammerhead_companionapp_ui_screens_manageaccount_ManageAccountViewModel = "io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel";

            static String io_hammerhead_companionapp_ui_screens_signin_SignInViewModel = "io.hammerhead.companionapp.ui.screens.signin.SignInViewModel";

            static String io_hammerhead_companionapp_ui_screens_home_HomeViewModel = "io.hammerhead.companionapp.ui.screens.home.HomeViewModel";

            static String io_hammerhead_companionapp_ui_screens_qrpairing_QrPairingViewModel = "io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel";

            static String io_hammerhead_companionapp_ui_screens_signup_SignUpViewModel = "io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel";

            ShareViewModel io_hammerhead_companionapp_ui_screens_shareflow_ShareViewModel2;

            ManageAccountViewModel io_hammerhead_companionapp_ui_screens_manageaccount_ManageAccountViewModel2;

            SignInViewModel io_hammerhead_companionapp_ui_screens_signin_SignInViewModel2;

            HomeViewModel io_hammerhead_companionapp_ui_screens_home_HomeViewModel2;

            QrPairingViewModel io_hammerhead_companionapp_ui_screens_qrpairing_QrPairingViewModel2;

            SignUpViewModel io_hammerhead_companionapp_ui_screens_signup_SignUpViewModel2;

            static String io_hammerhead_companionapp_ui_screens_getstarted_GetStartedViewModel = "io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel";

            static String io_hammerhead_companionapp_ui_screens_howtopair_HowToPairViewModel = "io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel";

            static String io_hammerhead_companionapp_ui_screens_home_KarooDetailsViewModel = "io.hammerhead.companionapp.ui.screens.home.KarooDetailsViewModel";

            static String io_hammerhead_companionapp_ui_screens_listpairing_ListPairingViewModel = "io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel";

            GetStartedViewModel io_hammerhead_companionapp_ui_screens_getstarted_GetStartedViewModel2;

            HowToPairViewModel io_hammerhead_companionapp_ui_screens_howtopair_HowToPairViewModel2;

            KarooDetailsViewModel io_hammerhead_companionapp_ui_screens_home_KarooDetailsViewModel2;

            ListPairingViewModel io_hammerhead_companionapp_ui_screens_listpairing_ListPairingViewModel2;

            static String io_hammerhead_companionapp_ui_screens_pairing_PairingViewModel = "io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel";

            PairingViewModel io_hammerhead_companionapp_ui_screens_pairing_PairingViewModel2;

            static String io_hammerhead_companionapp_ui_screens_settings_SettingsViewModel = "io.hammerhead.companionapp.ui.screens.settings.SettingsViewModel";

            SettingsViewModel io_hammerhead_companionapp_ui_screens_settings_SettingsViewModel2;

            private LazyClassKeyProvider() {
            }
        }
    }

    /**
     * Holds references to its three parent components and provides nothing itself.
     */
    public static final class ViewCImpl extends CompanionApp_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl;

        private ViewCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                View viewParam) {
            this.viewCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Requires a View before build(); the view component is bound to the same singleton, retained
     * and activity components.
     */
    public static final class ViewCBuilder implements CompanionApp_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            // Null fails at once with NullPointerException.
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.ViewC build() {
            // Throws IllegalStateException naming View if the setter was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Same as the view builder, but also carries the fragment component, so views inside a
     * fragment reach all four parents.
     */
    public static final class ViewWithFragmentCBuilder implements CompanionApp_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Objects.requireNonNull(view);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.ViewWithFragmentC build() {
            // Throws IllegalStateException naming View if the setter was never called.
            Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Holds references to its four parent components and provides nothing itself.
     */
    public static final class ViewWithFragmentCImpl extends CompanionApp_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private final ViewWithFragmentCImpl viewWithFragmentCImpl;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.viewWithFragmentCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Requires a Fragment before build(); the fragment component shares the activity's singleton
     * and retained parents.
     */
    public static final class FragmentCBuilder implements CompanionApp_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Objects.requireNonNull(fragment);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.FragmentC build() {
            // Throws IllegalStateException naming Fragment if the setter was never called.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Holds references to its parents; view-model lookups go through the activity component.
     */
    public static final class FragmentCImpl extends CompanionApp_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.fragmentCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment's view models use the same key
            // map and the same retained component as its activity.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Hands itself to the builder so views created inside the fragment keep a path to it.
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * Needs both a SavedStateHandle and a ViewModelLifecycle before build().
     */
    public static final class ViewModelCBuilder implements CompanionApp_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Objects.requireNonNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.ViewModelC build() {
            // Both inputs are checked in this order; if both are missing, the SavedStateHandle
            // failure is the one reported.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Requires a Service before build(); the service component is bound only to the singleton.
     */
    public static final class ServiceCBuilder implements CompanionApp_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Objects.requireNonNull(service);
            return this;
        }

        @Override
        public CompanionApp_HiltComponents.ServiceC build() {
            // Throws IllegalStateException naming Service if the setter was never called.
            Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * One instance per view-model component; keeps the SavedStateHandle passed to the builder and
     * twelve unwrapped view-model providers.
     */
    public static final class ViewModelCImpl extends CompanionApp_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        private final SavedStateHandle savedStateHandle;

        private Provider getStartedViewModelProvider;

        private Provider homeViewModelProvider;

        private Provider howToPairViewModelProvider;

        private Provider karooDetailsViewModelProvider;

        private Provider listPairingViewModelProvider;

        private Provider manageAccountViewModelProvider;

        private Provider pairingViewModelProvider;

        private Provider qrPairingViewModelProvider;

        private Provider settingsViewModelProvider;

        private Provider shareViewModelProvider;

        private Provider signInViewModelProvider;

        private Provider signUpViewModelProvider;

        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.viewModelCImpl = this;
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Kept for PairingViewModel, the only provider case that reads it.
            this.savedStateHandle = savedStateHandleParam;
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * Builds a new use case on each call from the singleton KarooBondManager and
         * KarooRepository, this retained component's BleServiceAdapter and the application
         * Context. Home, Settings and SignIn view models each call it, so each gets its own use
         * case over shared dependencies.
         */
        private KarooDevicesUseCase karooDevicesUseCase() {
            KarooBondManager manager = (KarooBondManager) singletonCImpl.karooBondManagerProvider.get();
            BleServiceAdapter adapter = (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get();
            KarooRepository repository = (KarooRepository) singletonCImpl.dataStoreKarooRepositoryProvider.get();
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return new KarooDevicesUseCase(manager, adapter, repository, context);
        }

        /**
         * A new KarooScanRepository per call with the default dispatcher; ListPairing and
         * QrPairing view models each get a separate instance, since nothing here caches it.
         */
        private KarooScanRepository karooScanRepository() {
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            return new KarooScanRepository(context, CoroutinesModule_ProvideDefaultDispatcherFactory.provideDefaultDispatcher());
        }

        /**
         * A new SignInKarooUseCase per call over the shared Karoo repository, AuthManager and
         * BleServiceAdapter; the Pairing, SignIn and SignUp view models each receive their own.
         */
        private SignInKarooUseCase signInKarooUseCase() {
            return new SignInKarooUseCase((KarooRepository) singletonCImpl.dataStoreKarooRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // None of these twelve providers is wrapped, so every get() constructs a new view
            // model; nothing in this component caches them.
            this.getStartedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.howToPairViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.karooDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.listPairingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.manageAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.pairingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.qrPairingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.shareViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Returns an empty map on every call, so no view model is registered here for assisted
            // creation.
            return Collections.<Class<?>, Object>emptyMap();
        }

        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Keys match the LazyClassKeyProvider strings and values are the bare providers, so
            // looking up a class and calling get() yields a fresh view model.
            Map providers = new HashMap();
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_getstarted_GetStartedViewModel, getStartedViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_home_HomeViewModel, homeViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_howtopair_HowToPairViewModel, howToPairViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_home_KarooDetailsViewModel, karooDetailsViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_listpairing_ListPairingViewModel, listPairingViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_manageaccount_ManageAccountViewModel, manageAccountViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_pairing_PairingViewModel, pairingViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_qrpairing_QrPairingViewModel, qrPairingViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_settings_SettingsViewModel, settingsViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_shareflow_ShareViewModel, shareViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_signin_SignInViewModel, signInViewModelProvider);
            providers.put(LazyClassKeyProvider.io_hammerhead_companionapp_ui_screens_signup_SignUpViewModel, signUpViewModelProvider);
            // Twelve distinct keys are always added, so the unmodifiable branch is the one taken.
            Map map = providers.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(providers);
            return LazyClassKeyMap.of(map);
        }

        /**
         * Same key strings as the activity component's key class, so both maps name each view
         * model identically.
         */
        public static final class LazyClassKeyProvider {
            static String io_hammerhead_companionapp_ui_screens_shareflow_ShareViewModel = "io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel";

            static String io_hammerhead_companionapp_ui_screens_manageaccount_ManageAccountViewModel = "io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel";

            static String io_hammerhead_companionapp_ui_screens_signin_SignInViewModel = "io.hammerhead.companionapp.ui.screens.signin.SignInViewModel";

            static String io_hammerhead_companionapp_ui_screens_home_HomeViewModel = "io.hammerhead.companionapp.ui.screens.home.HomeViewModel";

            static String io_hammerhead_companionapp_ui_screens_qrpairing_QrPairingViewModel = "io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel";

            static String io_hammerhead_companionapp_ui_screens_signup_SignUpViewModel = "io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel";

            ShareViewModel io_hammerhead_companionapp_ui_screens_shareflow_ShareViewModel2;

            ManageAccountViewModel io_hammerhead_companionapp_ui_screens_manageaccount_ManageAccountViewModel2;

            SignInViewModel io_hammerhead_companionapp_ui_screens_signin_SignInViewModel2;

            HomeViewModel io_hammerhead_companionapp_ui_screens_home_HomeViewModel2;

            QrPairingViewModel io_hammerhead_companionapp_ui_screens_qrpairing_QrPairingViewModel2;

            SignUpViewModel io_hammerhead_companionapp_ui_screens_signup_SignUpViewModel2;

            static String io_hammerhead_companionapp_ui_screens_getstarted_GetStartedViewModel = "io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel";

            static String io_hammerhead_companionapp_ui_screens_howtopair_HowToPairViewModel = "io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel";

            static String io_hammerhead_companionapp_ui_screens_home_KarooDetailsViewModel = "io.hammerhead.companionapp.ui.screens.home.KarooDetailsViewModel";

            static String io_hammerhead_companionapp_ui_screens_listpairing_ListPairingViewModel = "io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel";

            GetStartedViewModel io_hammerhead_companionapp_ui_screens_getstarted_GetStartedViewModel2;

            HowToPairViewModel io_hammerhead_companionapp_ui_screens_howtopair_HowToPairViewModel2;

            KarooDetailsViewModel io_hammerhead_companionapp_ui_screens_home_KarooDetailsViewModel2;

            ListPairingViewModel io_hammerhead_companionapp_ui_screens_listpairing_ListPairingViewModel2;

            static String io_hammerhead_companionapp_ui_screens_pairing_PairingViewModel = "io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel";

            PairingViewModel io_hammerhead_companionapp_ui_screens_pairing_PairingViewModel2;

            static String io_hammerhead_companionapp_ui_screens_settings_SettingsViewModel = "io.hammerhead.companionapp.ui.screens.settings.SettingsViewModel";

            SettingsViewModel io_hammerhead_companionapp_ui_screens_settings_SettingsViewModel2;

            private LazyClassKeyProvider() {
            }
        }

        /**
         * Serves the twelve view-model bindings, ids 0 to 11, reaching singleton, retained and
         * view-model scoped objects through the three stored components.
         */
        public static final class SwitchingProvider<T> implements Provider {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case mixes scopes: cached singleton and retained objects are shared, while
                // use cases and scan repositories are built fresh through the view-model
                // component's helpers.
                switch (id) {
                    case 0: // io.hammerhead.companionapp.ui.screens.getstarted.GetStartedViewModel
                    // Takes four cached objects and nothing fresh, so two GetStarted view models
                    // share every dependency.
                    return (T) new GetStartedViewModel((BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get(), (UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get(), (KarooRepository) singletonCImpl.dataStoreKarooRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get());

                    case 1: // io.hammerhead.companionapp.ui.screens.home.HomeViewModel
                    // Only the KarooDevicesUseCase is new per view model; the other four arguments
                    // are shared.
                    return (T) new HomeViewModel((KarooBondManager) singletonCImpl.karooBondManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get(), viewModelCImpl.karooDevicesUseCase(), (UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get());

                    case 2: // io.hammerhead.companionapp.ui.screens.howtopair.HowToPairViewModel
                    return (T) new HowToPairViewModel((AuthManager) singletonCImpl.authManagerProvider.get());

                    case 3: // io.hammerhead.companionapp.ui.screens.home.KarooDetailsViewModel
                    return (T) new KarooDetailsViewModel((AuthManager) singletonCImpl.authManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get());

                    case 4: // io.hammerhead.companionapp.ui.screens.listpairing.ListPairingViewModel
                    // Gets its own scan repository but the shared KarooBondManager.
                    return (T) new ListPairingViewModel(viewModelCImpl.karooScanRepository(), (KarooBondManager) singletonCImpl.karooBondManagerProvider.get());

                    case 5: // io.hammerhead.companionapp.ui.screens.manageaccount.ManageAccountViewModel
                    return (T) new ManageAccountViewModel((AuthManager) singletonCImpl.authManagerProvider.get());

                    case 6: // io.hammerhead.companionapp.ui.screens.pairing.PairingViewModel
                    // Receives this component's SavedStateHandle, so its saved state belongs to
                    // this view model alone, plus a fresh SignInKarooUseCase.
                    return (T) new PairingViewModel(viewModelCImpl.savedStateHandle, (KarooBondManager) singletonCImpl.karooBondManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get(), viewModelCImpl.signInKarooUseCase());

                    case 7: // io.hammerhead.companionapp.ui.screens.qrpairing.QrPairingViewModel
                    // Gets its own scan repository, separate from any ListPairing view model's.
                    return (T) new QrPairingViewModel(viewModelCImpl.karooScanRepository());

                    case 8: // io.hammerhead.companionapp.ui.screens.settings.SettingsViewModel
                    // Forces LogFileManager and with it the api, settings and Karoo repositories
                    // if they have not been built, and gets a fresh KarooDevicesUseCase.
                    return (T) new SettingsViewModel((UserSettingsRepository) singletonCImpl.bindsUserSettingsRepositoryProvider.get(), (AuthManager) singletonCImpl.authManagerProvider.get(), (LogFileManager) singletonCImpl.providesLogFileManagerProvider.get(), viewModelCImpl.karooDevicesUseCase(), (AnalyticsLogger) singletonCImpl.analyticsLoggerProvider.get());

                    case 9: // io.hammerhead.companionapp.ui.screens.shareflow.ShareViewModel
                    // Takes the retained component's ImportHandler, so the share flow and the rest
                    // of the activity work with one handler.
                    return (T) new ShareViewModel((AuthManager) singletonCImpl.authManagerProvider.get(), (ImportHandler) activityRetainedCImpl.importHandlerProvider.get());

                    case 10: // io.hammerhead.companionapp.ui.screens.signin.SignInViewModel
                    // Builds two fresh use cases that share the cached Karoo repository and
                    // BleServiceAdapter; it is the only reader of the IO scope, so its first build
                    // also creates that scope.
                    return (T) new SignInViewModel((AuthManager) singletonCImpl.authManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get(), viewModelCImpl.signInKarooUseCase(), viewModelCImpl.karooDevicesUseCase(), (CoroutineScope) singletonCImpl.providesIoScopeProvider.get());

                    case 11: // io.hammerhead.companionapp.ui.screens.signup.SignUpViewModel
                    // Takes a fresh SignInKarooUseCase over the shared repository, AuthManager and
                    // adapter.
                    return (T) new SignUpViewModel((AuthManager) singletonCImpl.authManagerProvider.get(), (BleServiceAdapter) activityRetainedCImpl.bleServiceAdapterProvider.get(), viewModelCImpl.signInKarooUseCase());

                    // Any id outside 0 to 11 fails with an AssertionError carrying the id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Holds only the singleton reference and its own self reference, with no providers of its own.
     */
    public static final class ServiceCImpl extends CompanionApp_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.serviceCImpl = this;
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * Sets no fields on the BLEService; the service is left as passed in.
         */
        @Override
        public void injectBLEService(BLEService arg0) {
        }
    }
}
