/*
 * An empty interface with no methods.
 */
package com.org.dkn.view;

public interface ImageCycleListener {
}
