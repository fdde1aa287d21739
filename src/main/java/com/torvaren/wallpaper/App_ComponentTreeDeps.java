/*
 * Empty marker class with no fields, methods or constructors.
 */
package com.torvaren.wallpaper;

public final class App_ComponentTreeDeps {}
