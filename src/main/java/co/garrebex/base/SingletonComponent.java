/*
 * Holds the app-wide graph: an application module and 37 providers. The constructor obtains each
 * provider once from Wa.SingletonProviders.provider, passing this component and a numeric id from
 * 0 to 36. The getters after the constructor do no work of their own. Each returns one of those
 * final fields or the module, and several getter names lead to the same provider.
 */
package co.garrebex.base;

import A1.q0_2;

public final class SingletonComponent implements ArtSubmitGenerate, Pd.c_2, Rd.a_2 {
  /**
   * Set before any provider call, so this component is fully wired to its module before it is
   * passed out.
   */
  public final q0_2 appModule;

  /**
   * Field initializers run before the constructor body, so the provider calls below already
   * receive this and not null.
   */
  public final SingletonComponent singletonComponent = this;
  /**
   * Field providerN always holds the provider made with id N, whatever order the constructor
   * creates them in.
   */
  public final Sd.c_2 provider0;
  public final Sd.c_2 provider1;
  public final Sd.c_2 provider2;
  public final Sd.c_2 provider3;
  public final Sd.c_2 provider4;
  public final Sd.c_2 provider5;
  public final Sd.c_2 provider6;
  public final Sd.c_2 provider7;
  public final Sd.c_2 provider8;
  public final Sd.c_2 provider9;
  public final Sd.c_2 provider10;
  public final Sd.c_2 provider11;
  public final Sd.c_2 provider12;
  public final Sd.c_2 provider13;
  public final Sd.c_2 provider14;
  public final Sd.c_2 provider15;
  public final Sd.c_2 provider16;
  public final Sd.c_2 provider17;
  public final Sd.c_2 provider18;
  public final Sd.c_2 provider19;
  public final Sd.c_2 provider20;
  public final Sd.c_2 provider21;
  public final Sd.c_2 provider22;
  public final Sd.c_2 provider23;
  public final Sd.c_2 provider24;
  public final Sd.c_2 provider25;
  public final Sd.c_2 provider26;
  public final Sd.c_2 provider27;
  public final Sd.c_2 provider28;
  public final Sd.c_2 provider29;
  public final Sd.c_2 provider30;
  public final Sd.c_2 provider31;
  public final Sd.c_2 provider32;
  public final Sd.c_2 provider33;
  public final Sd.c_2 provider34;
  public final Sd.c_2 provider35;
  public final Sd.c_2 provider36;

  public SingletonComponent(q0_2 appModule) {
    this.appModule = appModule;

    // The calls run out of numeric order (2 before 1, 5 before 4, 0 after 19), but each field
    // still gets the id matching its number; keep that pairing when reordering.
    this.provider2 = Wa.SingletonProviders.provider(singletonComponent, 2);
    this.provider1 = Wa.SingletonProviders.provider(singletonComponent, 1);
    this.provider3 = Wa.SingletonProviders.provider(singletonComponent, 3);
    this.provider5 = Wa.SingletonProviders.provider(singletonComponent, 5);
    this.provider4 = Wa.SingletonProviders.provider(singletonComponent, 4);
    this.provider7 = Wa.SingletonProviders.provider(singletonComponent, 7);
    this.provider6 = Wa.SingletonProviders.provider(singletonComponent, 6);
    this.provider9 = Wa.SingletonProviders.provider(singletonComponent, 9);
    this.provider8 = Wa.SingletonProviders.provider(singletonComponent, 8);
    this.provider10 = Wa.SingletonProviders.provider(singletonComponent, 10);
    this.provider11 = Wa.SingletonProviders.provider(singletonComponent, 11);
    this.provider14 = Wa.SingletonProviders.provider(singletonComponent, 14);
    this.provider15 = Wa.SingletonProviders.provider(singletonComponent, 15);
    this.provider13 = Wa.SingletonProviders.provider(singletonComponent, 13);
    this.provider12 = Wa.SingletonProviders.provider(singletonComponent, 12);
    this.provider16 = Wa.SingletonProviders.provider(singletonComponent, 16);
    this.provider18 = Wa.SingletonProviders.provider(singletonComponent, 18);
    this.provider17 = Wa.SingletonProviders.provider(singletonComponent, 17);
    this.provider21 = Wa.SingletonProviders.provider(singletonComponent, 21);
    this.provider20 = Wa.SingletonProviders.provider(singletonComponent, 20);
    this.provider19 = Wa.SingletonProviders.provider(singletonComponent, 19);
    this.provider0 = Wa.SingletonProviders.provider(singletonComponent, 0);
    this.provider22 = Wa.SingletonProviders.provider(singletonComponent, 22);
    this.provider24 = Wa.SingletonProviders.provider(singletonComponent, 24);
    this.provider23 = Wa.SingletonProviders.provider(singletonComponent, 23);
    this.provider25 = Wa.SingletonProviders.provider(singletonComponent, 25);
    this.provider26 = Wa.SingletonProviders.provider(singletonComponent, 26);
    this.provider27 = Wa.SingletonProviders.provider(singletonComponent, 27);
    this.provider28 = Wa.SingletonProviders.provider(singletonComponent, 28);
    this.provider29 = Wa.SingletonProviders.provider(singletonComponent, 29);
    this.provider30 = Wa.SingletonProviders.provider(singletonComponent, 30);
    this.provider31 = Wa.SingletonProviders.provider(singletonComponent, 31);
    this.provider32 = Wa.SingletonProviders.provider(singletonComponent, 32);
    this.provider33 = Wa.SingletonProviders.provider(singletonComponent, 33);
    this.provider34 = Wa.SingletonProviders.provider(singletonComponent, 34);
    this.provider35 = Wa.SingletonProviders.provider(singletonComponent, 35);
    this.provider36 = Wa.SingletonProviders.provider(singletonComponent, 36);
  }

  // Named views of the providers above, under the names ServiceFactory and ViewModelFactory read.
  // Where ViewModelFactory names a product by another class, the provider is the one whose product
  // fits the view model's constructor parameter.

  /** The module holding the application context. */
  public q0_2 getContextModule() {
    // Returns the same object the constructor received.
    return appModule;
  }

  /** LocalStorage (id 1). */
  public Sd.c_2 getLocalStorage() {
    // Same provider as getLocalStorageProvider; both names read provider1.
    return provider1;
  }

  /** The app's Json (id 2). */
  public Sd.c_2 getJson() {
    // Same provider as getJsonProvider; both read provider2.
    return provider2;
  }

  /**
   * Id 0, created after ids 1 to 21 in the constructor.
   */
  public Sd.c_2 getArtGenerateServiceProvider() {
    return provider0;
  }

  public Sd.c_2 getLocalStorageProvider() {
    return provider1;
  }

  public Sd.c_2 getJsonProvider() {
    return provider2;
  }

  public Sd.c_2 getNetworkFileDownloaderProvider() {
    // Like every getter here, this only reads a final field, so repeated calls return the same
    // provider object.
    return provider13;
  }

  public Sd.c_2 getFileWriterProvider() {
    return provider15;
  }

  public Sd.c_2 getBookmarkStoreProvider() {
    return provider17;
  }

  public Sd.c_2 getContentVerificationServiceProvider() {
    return provider19;
  }

  public Sd.c_2 getAppFileStoreProvider() {
    // Id 22, created right after provider0.
    return provider22;
  }

  public Sd.c_2 getStorekitManagerProvider() {
    return provider23;
  }

  /** ScopeHolder (id 25): the app-wide scope ArtGenerateViewModel takes as GlobalCoroutineScope. */
  public Sd.c_2 getStoreRepositoryProvider() {
    return provider25;
  }

  public Sd.c_2 getDiscoveryDataLoaderProvider() {
    return provider26;
  }

  /** BoxStoreWrapper (id 27): the user faces the face-swap builder and result screens keep. */
  public Sd.c_2 getGalbeRioServiceProvider() {
    return provider27;
  }

  /** TFObjectDetector (id 28): the face detector of the face-swap builder and result screens. */
  public Sd.c_2 getFaceRepositoryProvider() {
    return provider28;
  }

  public Sd.c_2 getGalbeRioStyleProviderProvider() {
    // Id 29; from id 25 on, the constructor creates the providers in plain numeric order.
    return provider29;
  }

  /** BoxStoreHolder (id 30): the stored face-swap templates GalbeRioViewModel reads. */
  public Sd.c_2 getGalbeRioTemplateProviderProvider() {
    return provider30;
  }

  public Sd.c_2 getMenuRepositoryProvider() {
    return provider31;
  }

  public Sd.c_2 getLocaleUpdaterProvider() {
    return provider32;
  }

  public Sd.c_2 getPromptBuilderProviderProvider() {
    return provider33;
  }

  /** ArtStyleProvider (id 34): the server's style list (text-to-image, template detail). */
  public Sd.c_2 getStyleRepositoryProvider() {
    return provider34;
  }

  /** MlStyleProvider (id 12): the ML styles (text-to-image, image-to-image, discovery). */
  public Sd.c_2 getArtStyleProviderProvider() {
    // Despite its name, this returns id 12, not the ArtStyleProvider of id 34, which
    // getStyleRepositoryProvider returns.
    return provider12;
  }

  /** PromptHistoryRepository (id 35): the surprise-me prompts. */
  public Sd.c_2 getPromptHistoryRepositoryProvider() {
    return provider35;
  }

  /** AppInitializer (id 36): the start-up work the splash screen waits for. */
  public Sd.c_2 getSplashLoaderProvider() {
    // Id 36 is the last provider the constructor sets.
    return provider36;
  }
}
