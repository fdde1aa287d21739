/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvaren.wallpaper;

public class DataBindingTriggerClass {
}
