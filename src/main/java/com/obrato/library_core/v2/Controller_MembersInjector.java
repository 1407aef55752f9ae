package com.obrato.library_core.v2;

/**
 * Dagger members injector for {@link Controller#presenter}, called by the generated injectors of
 * every concrete controller.
 */
public final class Controller_MembersInjector {
  private Controller_MembersInjector() {
  }

  public static <P extends Presenter> void injectPresenter(Controller<P, ?, ?> instance, P presenter) {
    instance.presenter = presenter;
  }
}
