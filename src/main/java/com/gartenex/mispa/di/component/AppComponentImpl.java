/*
 * Builds the app's dependency graph from an AppModule and a FirebaseModule. Builder.build checks
 * the modules and calls the constructor, whose initialize wires the app-level providers once. Each
 * create method then makes a new inner child component, which wires its own providers from its
 * module and the outer providers. The child exposes inject methods that fill a fragment's fields
 * through a MembersInjector. Providers wrapped in DoubleCheck return one cached instance for the
 * component that owns them, and the others go to their factory on every get.
 */
package com.gartenex.mispa.di.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.gartenex.mispa.analytics.ArtworkSelectionAnalytics;
import com.gartenex.mispa.analytics.ButtonClickAnalytics;
import com.gartenex.mispa.analytics.CameraSelectionAnalytics;
import com.gartenex.mispa.di2.AnalyticsEventTrackerFactory;
import com.gartenex.mispa.di2.AnalyticsLoggerFactory;
import com.gartenex.mispa.di2.AppModule;
import com.gartenex.mispa.di2.ArtworkFileCacheFactory;
import com.gartenex.mispa.di2.ArtworkFileStorageFactory;
import com.gartenex.mispa.di2.ArtworkInteractorFactory;
import com.gartenex.mispa.di2.ArtworkModule;
import com.gartenex.mispa.di2.ArtworkPresenterFactory;
import com.gartenex.mispa.di2.ArtworkRepositoryFactory;
import com.gartenex.mispa.di2.ArtworkResourceReaderFactory;
import com.gartenex.mispa.di2.ArtworkViewModelFactory;
import com.gartenex.mispa.di2.CameraModule;
import com.gartenex.mispa.di2.CameraPresenterFactory;
import com.gartenex.mispa.di2.ContextFactory;
import com.gartenex.mispa.di2.CrashReporterFactory;
import com.gartenex.mispa.di2.EmptyModule;
import com.gartenex.mispa.di2.FirebaseAppFactory;
import com.gartenex.mispa.di2.FirebaseModule;
import com.gartenex.mispa.di2.PermissionCheckerFactory;
import com.gartenex.mispa.di2.PermissionHelperFactory;
import com.gartenex.mispa.di2.PreferenceStoreFactory;
import com.gartenex.mispa.di2.ResourceProviderFactory;
import com.gartenex.mispa.di2.SharedPreferencesFactory;
import com.gartenex.mispa.model.OnboardingPrefs;
import com.gartenex.mispa.model.ResourceProvider;
import com.gartenex.mispa.permission.PermissionChecker;
import com.gartenex.mispa.permission.PermissionHelper;
import com.gartenex.mispa.ui.artwork.items.CountryFlagsProvider;
import com.gartenex.mispa.ui.artwork.items.FlagOverlayRenderer;
import com.gartenex.mispa.ui.artwork.items.ShareActionBuilder;
import com.gartenex.mispa.ui.artwork.processing.ArtworkProcessor;
import com.gartenex.mispa.ui.artwork.processing.ArtworkViewModel;
import com.gartenex.mispa.ui.artwork.processing.PackageChecker;
import com.gartenex.mispa.ui.artwork.processing.ShareActions;
import com.gartenex.mispa.ui.artwork.view.ArtworkFragment;
import com.gartenex.mispa.ui.artwork.view.ArtworkFragmentMembersInjector;
import com.gartenex.mispa.ui.camera.controller.CameraViewModel;
import com.gartenex.mispa.ui.camera.view.CameraActivity;
import com.gartenex.mispa.ui.camera.view.CameraFragment;
import com.gartenex.mispa.ui.camera.view.CameraFragment_MembersInjector;
import com.gartenex.mispa.ui.crop.view.CropFragment;
import com.gartenex.mispa.ui.crop.view.CropFragmentMembersInjector;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {
    /**
     * App-level providers, assigned only in initialize and read by the inner child components.
     */
    private Provider<ResourceProvider> resourceProviderProvider;
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> preferencesProvider;
    private Provider<OnboardingPrefs> onboardingPrefsProvider;
    private Provider<FirebaseAnalytics> analyticsProvider;
    private Provider<ArtworkSelectionAnalytics> artworkSelectionAnalyticsProvider;
    private Provider<PermissionChecker> permissionCheckerProvider;
    private Provider<PermissionHelper> permissionHelperProvider;
    private Provider<CameraSelectionAnalytics> cameraSelectionAnalyticsProvider;
    private Provider<ButtonClickAnalytics> buttonClickAnalyticsProvider;

    /**
     * Reached only through Builder.build, which has already checked appModule and filled in
     * firebaseModule.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Returns a fresh Builder; setAppModule must be called before build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives providers assigned above it. For example,
     * preferencesProvider must exist before onboardingPrefsProvider, and analyticsProvider before
     * the three analytics providers. Moving a line below its user passes null to the factory.
     */
    private void initialize(final Builder builder) {
        this.resourceProviderProvider = ResourceProviderFactory.create(builder.appModule);
        // DoubleCheck caches the first Context, so every consumer in this component and its
        // children gets the same object.
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.preferencesProvider = SharedPreferencesFactory.create(builder.appModule);
        // Built from the SharedPreferences provider above, and later handed to both the artwork
        // view model factory and the camera fragment injector.
        this.onboardingPrefsProvider = PreferenceStoreFactory.create(builder.appModule, preferencesProvider);
        // firebaseModule is never null here, because build supplies a default.
        this.analyticsProvider = FirebaseAppFactory.create(builder.firebaseModule, contextProvider);
        // The three analytics providers all read from analyticsProvider. The artwork, camera and
        // crop screens each receive a different one of them.
        this.artworkSelectionAnalyticsProvider = AnalyticsLoggerFactory.create(builder.firebaseModule, analyticsProvider);
        this.permissionCheckerProvider = PermissionCheckerFactory.create(builder.appModule);
        // DoubleCheck keeps a single PermissionHelper built from the checker provider, while the
        // checker provider itself is not cached here.
        this.permissionHelperProvider = DoubleCheck.provider(PermissionHelperFactory.create(builder.appModule, permissionCheckerProvider));
        this.cameraSelectionAnalyticsProvider = AnalyticsEventTrackerFactory.create(builder.firebaseModule, analyticsProvider);
        this.buttonClickAnalyticsProvider = CrashReporterFactory.create(builder.firebaseModule, analyticsProvider);
    }

    /**
     * Each call creates a new child with its own cached view model and processor, while sharing
     * this component's app-level providers.
     */
    @Override
    public ArtworkComponent createArtworkComponent(ArtworkModule module) {
        return new ArtworkComponentImpl(module);
    }

    /**
     * A new child is created on every call; a null module throws NullPointerException from
     * Preconditions.checkNotNull.
     */
    @Override
    public CameraComponent createCameraComponent(CameraModule module) {
        return new CameraComponentImpl(module);
    }

    /**
     * As with the other factories, a new child is created on every call and a null module is
     * rejected.
     */
    @Override
    public CropComponent createCropComponent(EmptyModule module) {
        return new CropComponentImpl(module);
    }


    /**
     * Inner, non-static classes, so they can read the outer providers such as contextProvider and
     * artworkSelectionAnalyticsProvider.
     */
    private final class ArtworkComponentImpl implements ArtworkComponent {
        /**
         * Passed to every factory in initialize, and non-null because of the constructor's check.
         */
        private final ArtworkModule artworkModule;
        private Provider<PackageChecker> packageCheckerProvider;
        private Provider<ShareActionBuilder> shareActionBuilderProvider;
        private Provider<CountryFlagsProvider> countryFlagsProviderProvider;
        private Provider<ArtworkViewModel> artworkViewModelProvider;
        private Provider<FlagOverlayRenderer> flagOverlayRendererProvider;
        private Provider<ArtworkProcessor> artworkProcessorProvider;
        private Provider<ShareActions> shareActionsProvider;
        /**
         * Built last, from the view model, processor, share actions and artwork selection
         * analytics providers.
         */
        private MembersInjector<ArtworkFragment> artworkFragmentInjector;

        private ArtworkComponentImpl(ArtworkModule artworkModule) {
            // The null check must run before initialize, which hands artworkModule to each
            // factory.
            this.artworkModule = Preconditions.checkNotNull(artworkModule);
            initialize();
        }

        /**
         * The same ordering rule applies. packageCheckerProvider feeds shareActionBuilderProvider,
         * which with countryFlagsProviderProvider feeds artworkViewModelProvider, and so on down to
         * the injector.
         */
        private void initialize() {
            this.packageCheckerProvider = ArtworkFileCacheFactory.create(artworkModule, contextProvider);
            this.shareActionBuilderProvider = ArtworkRepositoryFactory.create(artworkModule, resourceProviderProvider, packageCheckerProvider);
            this.countryFlagsProviderProvider = ArtworkResourceReaderFactory.create(artworkModule, resourceProviderProvider);
            // DoubleCheck gives one view model per artwork component. The processor factory, the
            // share actions factory and the fragment injector all receive this same provider, so
            // each get returns the same instance.
            this.artworkViewModelProvider = DoubleCheck.provider(ArtworkInteractorFactory.create(artworkModule, shareActionBuilderProvider, countryFlagsProviderProvider, onboardingPrefsProvider));
            this.flagOverlayRendererProvider = ArtworkFileStorageFactory.create(artworkModule, contextProvider);
            // Also cached, so the fragment and shareActionsProvider share one processor per
            // component.
            this.artworkProcessorProvider = DoubleCheck.provider(ArtworkPresenterFactory.create(artworkModule, artworkViewModelProvider, flagOverlayRendererProvider));
            this.shareActionsProvider = ArtworkViewModelFactory.create(artworkModule, artworkViewModelProvider, artworkProcessorProvider);
            this.artworkFragmentInjector = ArtworkFragmentMembersInjector.create(artworkViewModelProvider, artworkProcessorProvider, shareActionsProvider, artworkSelectionAnalyticsProvider);
        }

        @Override
        public void injectArtworkFragment(final ArtworkFragment fragment) {
            // Fills the fragment's fields from the four providers. Injecting again reuses the
            // cached view model and processor.
            artworkFragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Child component for the camera screen; it wires a view model provider and a fragment
     * injector.
     */
    private final class CameraComponentImpl implements CameraComponent {
        private final CameraModule cameraModule;
        private Provider<CameraViewModel> cameraViewModelProvider;
        private MembersInjector<CameraFragment> cameraFragmentInjector;

        private CameraComponentImpl(CameraModule cameraModule) {
            this.cameraModule = Preconditions.checkNotNull(cameraModule);
            initialize();
        }

        private void initialize() {
            // Uses the app-level permissionHelperProvider, so all camera components share it.
            this.cameraViewModelProvider = CameraPresenterFactory.create(cameraModule, contextProvider, permissionHelperProvider);
            // The view model provider is not cached, so each injection asks CameraPresenterFactory
            // again.
            this.cameraFragmentInjector = CameraFragment_MembersInjector.create(cameraViewModelProvider, permissionHelperProvider, cameraSelectionAnalyticsProvider, onboardingPrefsProvider);
        }

        @Override
        public void injectCameraActivity(final CameraActivity activity) {
            // Nothing is injected into CameraActivity; the no-op injector ignores it.
            MembersInjectors.noOp().injectMembers(activity);
        }

        @Override
        public void injectCameraFragment(final CameraFragment fragment) {
            cameraFragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Child component for the crop screen, holding a single fragment injector.
     */
    private final class CropComponentImpl implements CropComponent {
        private final EmptyModule cropModule;
        private MembersInjector<CropFragment> cropFragmentInjector;

        private CropComponentImpl(EmptyModule cropModule) {
            this.cropModule = Preconditions.checkNotNull(cropModule);
            initialize();
        }

        private void initialize() {
            // Needs only the app-level buttonClickAnalyticsProvider.
            this.cropFragmentInjector = CropFragmentMembersInjector.create(buttonClickAnalyticsProvider);
        }

        @Override
        public void injectCropFragment(final CropFragment fragment) {
            cropFragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Collects the modules for build. Only appModule has a setter, and a Builder can be obtained
     * only through builder().
     */
    public static final class Builder {
        private AppModule appModule;
        private FirebaseModule firebaseModule;

        private Builder() {
        }

        public AppComponent build() {
            // A missing appModule is reported as IllegalStateException carrying the module's class
            // name.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (firebaseModule == null) {
                // firebaseModule has no setter, so a default FirebaseModule is always used.
                this.firebaseModule = new FirebaseModule();
            }
            // Each build call returns a new component; initialize reads the Builder's modules
            // while the component is being constructed.
            return new AppComponentImpl(this);
        }

        public Builder setAppModule(AppModule appModule) {
            // Null is rejected here with NullPointerException, not later in build.
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
