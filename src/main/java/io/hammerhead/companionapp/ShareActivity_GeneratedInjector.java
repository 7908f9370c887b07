/*
 * Declares the single method through which a ShareActivity receives its injected members.
 */
package io.hammerhead.companionapp;

public interface ShareActivity_GeneratedInjector {
  void injectShareActivity(ShareActivity shareActivity);
}
