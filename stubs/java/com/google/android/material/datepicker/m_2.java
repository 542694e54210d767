// Stand-in for Material's com.google.android.material.datepicker.MaterialDatePicker as R8 renamed it (m); R() stands for getDateSelector().
package com.google.android.material.datepicker;

public class m_2 {
    public Object R() {
        return null;
    }
}
