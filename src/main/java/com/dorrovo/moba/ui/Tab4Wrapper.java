package com.dorrovo.moba.ui;

/**
 * Holds a reference to a Tab_4Module and has no behaviour of its own.
 */
public final class Tab4Wrapper {

    final Tab_4Module module;

    protected Tab4Wrapper(Tab_4Module module) {
        this.module = module;
    }
}
