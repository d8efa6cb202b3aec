/*
 * Plain bundle of a date, a ClockCallback, text views and a date format, all public and unset.
 */
package listener;

import android.widget.TextView;

import callback.ClockCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ItemClickListener {
    public Date time;
    public ClockCallback controller;
    public List<TextView> views;
    public SimpleDateFormat format;
}
