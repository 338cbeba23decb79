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

/**
 * App-wide providers are created once in initialize and shared by every screen component created
 * from this instance.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<ResourceProvider> repositoryProvider;
    private Provider<Context> contextProvider;
    private Provider<SharedPreferences> preferencesProvider;
    private Provider<OnboardingPrefs> dataSourceProvider;
    private Provider<FirebaseAnalytics> analyticsProvider;
    private Provider<ArtworkSelectionAnalytics> networkProvider;
    private Provider<PermissionChecker> cameraRepositoryProvider;
    private Provider<PermissionHelper> cameraStoreProvider;
    private Provider<CameraSelectionAnalytics> artworkStoreProvider;
    private Provider<ButtonClickAnalytics> cropStoreProvider;

    private AppComponentImpl(Builder builder) {
        // Checked only when assertions are enabled. The private constructor is reached only from
        // build.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory receives providers assigned above it. For example,
     * preferencesProvider must exist before dataSourceProvider, and analyticsProvider before the
     * three analytics providers. Moving a line below its user passes null to the factory.
     */
    private void initialize(final Builder builder) {
        this.repositoryProvider = ResourceProviderFactory.create(builder.appModule);
        this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.appModule));
        this.preferencesProvider = SharedPreferencesFactory.create(builder.appModule);
        this.dataSourceProvider = PreferenceStoreFactory.create(builder.appModule, preferencesProvider);
        // coreModule is never null here, because build supplies a default.
        this.analyticsProvider = FirebaseAppFactory.create(builder.coreModule, contextProvider);
        this.networkProvider = AnalyticsLoggerFactory.create(builder.coreModule, analyticsProvider);
        this.cameraRepositoryProvider = PermissionCheckerFactory.create(builder.appModule);
        this.cameraStoreProvider = DoubleCheck.provider(PermissionHelperFactory.create(builder.appModule, cameraRepositoryProvider));
        this.artworkStoreProvider = AnalyticsEventTrackerFactory.create(builder.coreModule, analyticsProvider);
        this.cropStoreProvider = CrashReporterFactory.create(builder.coreModule, analyticsProvider);
    }

    @Override
    public ArtworkComponent createArtworkComponent(ArtworkModule module) {
        // Each call builds a new subcomponent with its own provider set; nothing below is cached
        // across calls.
        return new ArtworkComponentImpl(module);
    }

    @Override
    public CameraComponent createCameraComponent(CameraModule module) {
        return new CameraComponentImpl(module);
    }

    @Override
    public CropComponent createCropComponent(EmptyModule module) {
        return new CropComponentImpl(module);
    }


    /**
     * Inner, non-static classes, so they can read the outer providers such as contextProvider and
     * networkProvider.
     */
    private final class ArtworkComponentImpl implements ArtworkComponent {
        private final ArtworkModule artworkModule;
        private Provider<PackageChecker> presenterProvider;
        private Provider<ShareActionBuilder> artworkRepositoryProvider;
        private Provider<CountryFlagsProvider> artworkDataSourceProvider;
        private Provider<ArtworkViewModel> artworkUseCaseProvider;
        private Provider<FlagOverlayRenderer> adapterProvider;
        private Provider<ArtworkProcessor> viewModelProvider;
        private Provider<ShareActions> controllerProvider;
        private MembersInjector<ArtworkFragment> artworkFragmentInjector;

        private ArtworkComponentImpl(ArtworkModule artworkModule) {
            // A null module throws NullPointerException before any provider is built.
            this.artworkModule = Preconditions.checkNotNull(artworkModule);
            initialize();
        }

        /**
         * The same ordering rule applies. presenterProvider feeds artworkRepositoryProvider, which
         * with artworkDataSourceProvider feeds artworkUseCaseProvider, and so on down to the
         * injector.
         */
        private void initialize() {
            this.presenterProvider = ArtworkFileCacheFactory.create(artworkModule, contextProvider);
            this.artworkRepositoryProvider = ArtworkRepositoryFactory.create(artworkModule, repositoryProvider, presenterProvider);
            this.artworkDataSourceProvider = ArtworkResourceReaderFactory.create(artworkModule, repositoryProvider);
            this.artworkUseCaseProvider = DoubleCheck.provider(ArtworkInteractorFactory.create(artworkModule, artworkRepositoryProvider, artworkDataSourceProvider, dataSourceProvider));
            this.adapterProvider = ArtworkFileStorageFactory.create(artworkModule, contextProvider);
            this.viewModelProvider = DoubleCheck.provider(ArtworkPresenterFactory.create(artworkModule, artworkUseCaseProvider, adapterProvider));
            this.controllerProvider = ArtworkViewModelFactory.create(artworkModule, artworkUseCaseProvider, viewModelProvider);
            this.artworkFragmentInjector = ArtworkFragmentMembersInjector.create(artworkUseCaseProvider, viewModelProvider, controllerProvider, networkProvider);
        }

        @Override
        public void injectArtworkFragment(final ArtworkFragment fragment) {
            artworkFragmentInjector.injectMembers(fragment);
        }
    }

    private final class CameraComponentImpl implements CameraComponent {
        private final CameraModule cameraModule;
        private Provider<CameraViewModel> cameraPresenterProvider;
        private MembersInjector<CameraFragment> cameraFragmentInjector;

        private CameraComponentImpl(CameraModule cameraModule) {
            this.cameraModule = Preconditions.checkNotNull(cameraModule);
            initialize();
        }

        private void initialize() {
            // Uses the app-level cameraStoreProvider, so all camera components share it.
            this.cameraPresenterProvider = CameraPresenterFactory.create(cameraModule, contextProvider, cameraStoreProvider);
            this.cameraFragmentInjector = CameraFragment_MembersInjector.create(cameraPresenterProvider, cameraStoreProvider, artworkStoreProvider, dataSourceProvider);
        }

        @Override
        public void injectCameraActivity(final CameraActivity activity) {
            // The activity has no injected members; this call does nothing to it.
            MembersInjectors.noOp().injectMembers(activity);
        }

        @Override
        public void injectCameraFragment(final CameraFragment fragment) {
            cameraFragmentInjector.injectMembers(fragment);
        }
    }

    private final class CropComponentImpl implements CropComponent {
        private final EmptyModule cropModule;
        private MembersInjector<CropFragment> cropFragmentInjector;

        private CropComponentImpl(EmptyModule cropModule) {
            this.cropModule = Preconditions.checkNotNull(cropModule);
            initialize();
        }

        private void initialize() {
            // Needs only the app-level cropStoreProvider.
            this.cropFragmentInjector = CropFragmentMembersInjector.create(cropStoreProvider);
        }

        @Override
        public void injectCropFragment(final CropFragment fragment) {
            cropFragmentInjector.injectMembers(fragment);
        }
    }

    /**
     * Only appModule has a setter.
     */
    public static final class Builder {
        private AppModule appModule;
        private FirebaseModule coreModule;

        private Builder() {
        }

        public AppComponent build() {
            // appModule is required. Without it build fails here instead of leaving null inputs in
            // the providers.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (coreModule == null) {
                // coreModule has no setter, so a default FirebaseModule is always used.
                this.coreModule = new FirebaseModule();
            }
            return new AppComponentImpl(this);
        }

        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
