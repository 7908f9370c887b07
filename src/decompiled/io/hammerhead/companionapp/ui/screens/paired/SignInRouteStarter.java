/*
 * Binds a Context and a SignInViewModel so that an SRAM login click can be handled later as a
 * no-argument call. The call goes through either the paired route or the sign-in route.
 */
package io.hammerhead.companionapp.ui.screens.paired;

import android.content.Context;

import io.hammerhead.companionapp.ui.screens.signin.SignInRouteKt;
import io.hammerhead.companionapp.ui.screens.signin.SignInViewModel;

import V4.a_2;

public final class SignInRouteStarter implements a_2 {
  public final int selector;

  public final Context context;

  public final SignInViewModel viewModel;

  public SignInRouteStarter(Context context, SignInViewModel viewModel,
      int selector) {
    this.selector = selector;
    this.context = context;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    // Only 0 selects PairedRouteKt.onSramLoginClick. Every other value goes to
    // SignInRouteKt.sramLoginClicked, and both receive the same two captured arguments.
    switch(selector) {
      case 0: {
        return PairedRouteKt.onSramLoginClick((Context) this.context, (SignInViewModel) this.viewModel);
      }
      default: {
        return SignInRouteKt.sramLoginClicked((Context) this.context, (SignInViewModel) this.viewModel);
      }
    }
  }
}
