package com.ui.view.wheelview;

/**
 * Hears a WheelView's current item change from oldValue to newValue.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
