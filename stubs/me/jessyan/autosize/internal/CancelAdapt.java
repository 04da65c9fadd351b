/*
 * Stand-in for AndroidAutoSize (no registry serves it): marks a screen that keeps the system density.
 */
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
