/*
 * Declares a single method through which a dependency graph fills a MainActivity's injected
 * fields.
 */
package com.mivodor.pgcircle;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
