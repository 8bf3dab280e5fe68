// Stand-in for the unidentified third-party date-picker library behind datepicker.*: no registry serves it.
package datepicker;

import java.util.Calendar;

/** Told the picked date when the picker's confirm button is pressed; month counts from 1. */
public interface DateSelectionListener {
  void onPositiveClick(int day, int month, int year, Calendar calendar);
}
