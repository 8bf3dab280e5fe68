// Stand-in for the unidentified third-party date-picker library behind datepicker.*: no registry serves it.
package datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Locale;

/**
 * Settings of a date-picker dialog. build() makes the dialog; the picked date goes to the parent
 * fragment (or the activity) when it implements DateSelectionListener.
 */
public class DatePickerConfig {
  public Calendar minDate;
  public Calendar maxDate;
  public Locale locale = Locale.getDefault();
  public int accentColor;
  public int textColorRes;
  public String dateFormat = "yyyy-MM-dd";
  public boolean isCancelable = true;
  public String cancelText;
  public String confirmText;
  public boolean enabled = true;

  public DatePickerDialogFragment build() {
    DatePickerDialogFragment fragment = new DatePickerDialogFragment();
    fragment.config = this;
    fragment.setCancelable(isCancelable);
    return fragment;
  }

  public DatePickerDialogFragment createDialog() {
    return build();
  }

  /** The picker dialog; it starts on maxDate when given, else today. */
  public static class DatePickerDialogFragment extends DialogFragment {
    DatePickerConfig config = new DatePickerConfig();

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
      Calendar start = Calendar.getInstance(config.locale);
      if (config.maxDate != null) {
        start.setTimeInMillis(config.maxDate.getTimeInMillis());
      }
      DatePickerDialog dialog = new DatePickerDialog(requireContext(), (view, year, month, day) -> {
        Calendar picked = Calendar.getInstance(config.locale);
        picked.set(year, month, day);
        DateSelectionListener listener = listener();
        if (listener != null) {
          listener.onPositiveClick(day, month + 1, year, picked);
        }
      }, start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
      dialog.getDatePicker().setEnabled(config.enabled);
      if (config.minDate != null) {
        dialog.getDatePicker().setMinDate(config.minDate.getTimeInMillis());
      }
      if (config.maxDate != null) {
        dialog.getDatePicker().setMaxDate(config.maxDate.getTimeInMillis());
      }
      if (config.confirmText != null) {
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, config.confirmText, dialog);
      }
      if (config.cancelText != null) {
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, config.cancelText, dialog);
      }
      return dialog;
    }

    @Nullable
    private DateSelectionListener listener() {
      Fragment parent = getParentFragment();
      if (parent instanceof DateSelectionListener) {
        return (DateSelectionListener) parent;
      }
      if (getActivity() instanceof DateSelectionListener) {
        return (DateSelectionListener) getActivity();
      }
      return null;
    }
  }
}
