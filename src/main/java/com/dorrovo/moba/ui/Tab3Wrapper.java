package com.dorrovo.moba.ui;

/**
 * Holds a reference to a Tab_3Module and has no behaviour of its own.
 */
public final class Tab3Wrapper {

    final Tab_3Module module;

    protected Tab3Wrapper(Tab_3Module module) {
        this.module = module;
    }

}
