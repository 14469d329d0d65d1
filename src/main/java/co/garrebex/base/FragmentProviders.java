/*
 * Builds one ViewModelFactory per view model id, from 0 to 28, each sharing the singleton
 * component and this object, and hands them to Hilt as a map from view model class to provider.
 * getHiltViewModelMap asks a fresh ViewModelMapProvider for its class names and pairs them with
 * the holders by position. The order of entries in ViewModelMapProvider.a and the order of
 * holders() must therefore stay aligned, or a class would be served by another view model's
 * factory. The assisted map is always empty.
 */
package co.garrebex.base;

/**
 * Holds 29 factories, holder0 through holder28. That is as many as the view model keys in
 * ViewModelMapProvider.
 */
public final class FragmentProviders implements Od.e_2, Rd.a_2 {

  /**
   * Given to every holder and reused by getHiltViewModelMap to build the key list; it is assigned
   * before the holders are created, so none of them receives null.
   */
  public final SingletonComponent singletonComponent;

  /**
   * The number in each holder's field name equals the id passed to its factory, and holders()
   * relies on this to keep list index and id the same.
   */
  public final ViewModelFactory holder0;
  public final ViewModelFactory holder1;
  public final ViewModelFactory holder2;
  public final ViewModelFactory holder3;
  public final ViewModelFactory holder4;
  public final ViewModelFactory holder5;
  public final ViewModelFactory holder6;
  public final ViewModelFactory holder7;
  public final ViewModelFactory holder8;
  public final ViewModelFactory holder9;
  public final ViewModelFactory holder10;
  public final ViewModelFactory holder11;
  public final ViewModelFactory holder12;
  public final ViewModelFactory holder13;
  public final ViewModelFactory holder14;
  public final ViewModelFactory holder15;
  public final ViewModelFactory holder16;
  public final ViewModelFactory holder17;
  public final ViewModelFactory holder18;
  public final ViewModelFactory holder19;
  public final ViewModelFactory holder20;
  public final ViewModelFactory holder21;
  public final ViewModelFactory holder22;
  public final ViewModelFactory holder23;
  public final ViewModelFactory holder24;
  public final ViewModelFactory holder25;
  public final ViewModelFactory holder26;
  public final ViewModelFactory holder27;
  public final ViewModelFactory holder28;

  public FragmentProviders(SingletonComponent singletonComponent, ServiceComponentImpl serviceComponent) {
    this.singletonComponent = singletonComponent;
    this.holder0 = new ViewModelFactory(this.singletonComponent,this, 0);
    this.holder1 = new ViewModelFactory(this.singletonComponent,this, 1);
    this.holder2 = new ViewModelFactory(this.singletonComponent,this, 2);
    this.holder3 = new ViewModelFactory(this.singletonComponent,this, 3);
    this.holder4 = new ViewModelFactory(this.singletonComponent,this, 4);
    this.holder5 = new ViewModelFactory(this.singletonComponent,this, 5);
    this.holder6 = new ViewModelFactory(this.singletonComponent,this, 6);
    this.holder7 = new ViewModelFactory(this.singletonComponent,this, 7);
    this.holder8 = new ViewModelFactory(this.singletonComponent,this, 8);
    this.holder9 = new ViewModelFactory(this.singletonComponent,this, 9);
    this.holder10 = new ViewModelFactory(this.singletonComponent,this, 10);
    this.holder11 = new ViewModelFactory(this.singletonComponent,this, 11);
    this.holder12 = new ViewModelFactory(this.singletonComponent,this, 12);
    this.holder13 = new ViewModelFactory(this.singletonComponent,this, 13);
    this.holder14 = new ViewModelFactory(this.singletonComponent,this, 14);
    this.holder15 = new ViewModelFactory(this.singletonComponent,this, 15);
    this.holder16 = new ViewModelFactory(this.singletonComponent,this, 16);
    this.holder17 = new ViewModelFactory(this.singletonComponent,this, 17);
    this.holder18 = new ViewModelFactory(this.singletonComponent,this, 18);
    this.holder19 = new ViewModelFactory(this.singletonComponent,this, 19);
    this.holder20 = new ViewModelFactory(this.singletonComponent,this, 20);
    this.holder21 = new ViewModelFactory(this.singletonComponent,this, 21);
    this.holder22 = new ViewModelFactory(this.singletonComponent,this, 22);
    this.holder23 = new ViewModelFactory(this.singletonComponent,this, 23);
    this.holder24 = new ViewModelFactory(this.singletonComponent,this, 24);
    this.holder25 = new ViewModelFactory(this.singletonComponent,this, 25);
    this.holder26 = new ViewModelFactory(this.singletonComponent,this, 26);
    this.holder27 = new ViewModelFactory(this.singletonComponent,this, 27);
    this.holder28 = new ViewModelFactory(this.singletonComponent,this, 28);
  }

  /** The holders in id order: the holder of view model id i is at index i. */
  public java.util.List<ViewModelFactory> holders() {
    // Arrays.asList gives a fixed-size list over a new array on each call: get and set work, but
    // add and remove throw.
    return java.util.Arrays.asList(
        holder0, holder1, holder2, holder3, holder4, holder5, holder6, holder7, holder8, holder9,
        holder10, holder11, holder12, holder13, holder14, holder15, holder16, holder17, holder18,
        holder19, holder20, holder21, holder22, holder23, holder24, holder25, holder26, holder27, holder28);
  }

  /**
   * Hilt's view-model map: the class of each view model the graph builds (by ViewModelMapProvider's
   * keys, which are in id order) to the holder of its id. Classes stay unloaded until looked up.
   */
  @Override
  @SuppressWarnings({"unchecked", "rawtypes"})
  public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
    // The keys are the activity component's; building them reads none of its fields.
    java.util.List<String> names = new ViewModelMapProvider(singletonComponent, null).a().getClassNames();
    java.util.List<ViewModelFactory> holders = holders();
    // LinkedHashMap keeps the names in the order they are read; a repeated name would replace the
    // holder stored under it earlier.
    java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> byName = new java.util.LinkedHashMap<>();
    // The names bound the loop, so the i-th name gets the holder of id i; with 29 names the last,
    // ImageLocalViewModel, gets holder28, and a 30th name would make holders.get throw
    // IndexOutOfBoundsException.
    for (int id = 0; id < names.size(); id++) {
      byName.put(names.get(id), (javax.inject.Provider) holders.get(id));
    }
    return dagger.internal.LazyClassKeyMap.of(byName);
  }

  /** No view model here takes assisted arguments. */
  @Override
  public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Collections.emptyMap is immutable, so callers cannot add entries to it.
    return java.util.Collections.emptyMap();
  }
}
