/*
 * Declares an empty final class with no fields or methods.
 */
package com.mivodor.pgcircle;

public final class PGCircleApp_ComponentTreeDeps {
}
