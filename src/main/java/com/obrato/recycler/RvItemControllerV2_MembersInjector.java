/*
 * Fills a RvItemControllerV2's presenter and its two observable fields. The first observable
 * carries triples of an Integer supplier, an item of type T and an Object. The second carries
 * pairs of ItemLifecycleStatus and an Integer. The type parameters repeat those of
 * RvItemControllerV2, so one injector class serves every item-controller type. injectMembers takes
 * a fresh value from each provider per call. It sets the presenter first through the shared
 * Controller_MembersInjector, then the two observables through the static setters, which other
 * code can also call directly.
 */
package com.obrato.recycler;

import com.obrato.library_core.v2.Controller;
import com.obrato.library_core.v2.Controller_MembersInjector;
import com.obrato.library_core.v2.Linker;
import com.obrato.library_core.v2.Presenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import io.reactivex.Observable;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class RvItemControllerV2_MembersInjector<P extends Presenter, C extends Controller<P, C, L>, L extends Linker<C, L, ?>, T> implements MembersInjector<RvItemControllerV2<P, C, L, T>> {
  private final Provider<P> presenterProvider;

  /**
   * This provider is read on every injectMembers call, so whether several controllers share one
   * update observable depends entirely on what the provider returns.
   */
  private final Provider<Observable<Triple<Function0<Integer>, T, Object>>> updateDateObservableProvider;

  /**
   * Supplies the lifecycle observable. It is read per injection just like the update provider, so
   * it follows the same sharing rule.
   */
  private final Provider<Observable<Pair<ItemLifecycleStatus, Integer>>> lifecycleObservableProvider;

  public RvItemControllerV2_MembersInjector(Provider<P> presenterProvider,
      Provider<Observable<Triple<Function0<Integer>, T, Object>>> updateDateObservableProvider,
      Provider<Observable<Pair<ItemLifecycleStatus, Integer>>> lifecycleObservableProvider) {
    this.presenterProvider = presenterProvider;
    this.updateDateObservableProvider = updateDateObservableProvider;
    this.lifecycleObservableProvider = lifecycleObservableProvider;
  }

  public static <P extends Presenter, C extends Controller<P, C, L>, L extends Linker<C, L, ?>, T> MembersInjector<RvItemControllerV2<P, C, L, T>> create(
      Provider<P> presenterProvider,
      Provider<Observable<Triple<Function0<Integer>, T, Object>>> updateDateObservableProvider,
      Provider<Observable<Pair<ItemLifecycleStatus, Integer>>> lifecycleObservableProvider) {
    return new RvItemControllerV2_MembersInjector<P, C, L, T>(presenterProvider, updateDateObservableProvider, lifecycleObservableProvider);
  }

  public static <P extends Presenter, C extends Controller<P, C, L>, L extends Linker<C, L, ?>, T> MembersInjector<RvItemControllerV2<P, C, L, T>> create(
      javax.inject.Provider<P> presenterProvider,
      javax.inject.Provider<Observable<Triple<Function0<Integer>, T, Object>>> updateDateObservableProvider,
      javax.inject.Provider<Observable<Pair<ItemLifecycleStatus, Integer>>> lifecycleObservableProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider, so both create
    // overloads end up in the same constructor and behave the same from then on.
    return new RvItemControllerV2_MembersInjector<P, C, L, T>(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(updateDateObservableProvider), Providers.asDaggerProvider(lifecycleObservableProvider));
  }

  @Override
  public void injectMembers(RvItemControllerV2<P, C, L, T> instance) {
    Controller_MembersInjector.injectPresenter(instance, presenterProvider.get());
    injectUpdateDateObservable(instance, updateDateObservableProvider.get());
    injectLifecycleObservable(instance, lifecycleObservableProvider.get());
  }

  /**
   * The field must stay visible to package com.obrato.recycler. The assignment replaces any previous
   * observable and does nothing with subscriptions already made to it.
   */
  public static <P extends Presenter, C extends Controller<P, C, L>, L extends Linker<C, L, ?>, T> void injectUpdateDateObservable(
      RvItemControllerV2<P, C, L, T> instance,
      Observable<Triple<Function0<Integer>, T, Object>> updateDateObservable) {
    instance.updateDateObservable = updateDateObservable;
  }

  /**
   * Like the update setter, this is a plain field assignment. It replaces any earlier lifecycle
   * observable and leaves existing subscriptions to it untouched.
   */
  public static <P extends Presenter, C extends Controller<P, C, L>, L extends Linker<C, L, ?>, T> void injectLifecycleObservable(
      RvItemControllerV2<P, C, L, T> instance,
      Observable<Pair<ItemLifecycleStatus, Integer>> lifecycleObservable) {
    instance.lifecycleObservable = lifecycleObservable;
  }
}
