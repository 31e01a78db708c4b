/*
 * Callback that ignores both of its result arguments and finishes Car whenever a result arrives.
 */
package com.dorrovo.moba.ui;

import com.dorrovo.moba.custom_control.ResultCallback;

class CarFinishListener2 implements ResultCallback {
    final Car car;

    CarFinishListener2(Car car) {
        this.car = car;
    }

    @Override
    public void onResult(Object obj, Object obj2) {
        this.car.finish();
    }
}
