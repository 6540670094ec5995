package cn.valdetix.android.app.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Month picker: the platform date dialog in spinner mode with its day spinner hidden.
 */
public class DatePickerDialog extends android.app.DatePickerDialog {

    /**
     * theme 0 picks a Holo dialog theme, whose date picker shows spinners instead of a calendar.
     */
    public DatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme == 0 ? android.R.style.Theme_Holo_Light_Dialog : theme, listener, year, monthOfYear, dayOfMonth);
        int id = Resources.getSystem().getIdentifier("day", "id", "android");
        View day = id == 0 ? null : getDatePicker().findViewById(id);
        if (day != null) {
            day.setVisibility(View.GONE);
        }
    }
}
