/*
 * Declares a single method through which a dependency graph injects a PGCircleApp instance.
 */
package com.mivodor.pgcircle;

public interface PGCircleApp_GeneratedInjector {
  void injectPGCircleApp(PGCircleApp pGCircleApp);
}
