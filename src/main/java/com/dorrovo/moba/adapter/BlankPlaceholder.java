/*
 * An empty package-private class with no fields or methods.
 */
package com.dorrovo.moba.adapter;

class BlankPlaceholder {
}
