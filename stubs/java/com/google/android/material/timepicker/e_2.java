// Stand-in for a com.google.android.material.timepicker internal view (R8-renamed e_2; m = its posted layout update).
package com.google.android.material.timepicker;

public class e_2 {

    public void m() {
    }
}
