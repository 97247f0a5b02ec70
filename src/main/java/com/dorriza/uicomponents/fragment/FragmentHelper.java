/*
 * Copies fields annotated with SavedState into a fragment's argument Bundle and back by
 * reflection, keyed by the upper-cased field name. It also wires dialog fragments to a target and
 * request code before showing them. saveState needs non-null arguments, which both showDialog
 * overloads supply before saving, while restoreState does nothing when the arguments are null.
 * setResult turns a boolean into RESULT_OK or RESULT_CANCELED and delivers it through
 * FragmentResultListener to the target fragment, or else to the hosting activity.
 */
package com.dorriza.uicomponents.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Objects;

public class FragmentHelper {

    // Copies every field marked with @SavedState into the fragment's arguments.
    public static void saveState(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        // getDeclaredFields covers only the fragment's own runtime class, so annotated fields
        // declared in a superclass are neither saved nor restored.
        for (Field field : fragment.getClass().getDeclaredFields()) {
            SavedState annotation = field.getAnnotation(SavedState.class);
            if (annotation != null) writeField(fragment, bundle, field);
        }
    }

    private static void writeField(Fragment fragment, Bundle bundle, Field field) {
        // This lets private fields be read. Types are matched exactly, so a boxed Integer field
        // skips the int branch and is stored through the Serializable branch instead.
        field.setAccessible(true);
        Class<?> type = field.getType();
        String key = stateKey(field);
        try {
            if (type == int.class) {
                bundle.putInt(key, field.getInt(fragment));
            } else if (type == long.class) {
                bundle.putLong(key, field.getLong(fragment));
            } else if (type == boolean.class) {
                bundle.putBoolean(key, field.getBoolean(fragment));
            } else if (type == String.class) {
                bundle.putString(key, (String) field.get(fragment));
            } else {
                if (Serializable.class.isAssignableFrom(type)) {
                    bundle.putSerializable(key, (Serializable) field.get(fragment));
                } else {
                    // Any annotated field type other than int, long, boolean, String or a
                    // Serializable type stops the save with this exception.
                    throw new IllegalArgumentException("This type of filed is not supports");
                }
            }
        } catch (IllegalAccessException e) {
        }
    }

    @NonNull
    private static String stateKey(Field field) {
        // For example, a field named userId is stored under STATE_USERID; two fields whose names
        // differ only in case map to the same key.
        return "STATE_" + field.getName().toUpperCase();
    }


    // Writes the values stored in the fragment's arguments back into its @SavedState fields.
    public static void restoreState(Fragment fragment) {
        Bundle bundle = fragment.getArguments();
        if (bundle == null) return;
        for (Field field : fragment.getClass().getDeclaredFields()) {
            SavedState annotation = field.getAnnotation(SavedState.class);
            if (annotation != null) readField(fragment, bundle, field);
        }
    }


    /**
     * A key missing from the Bundle reads as the Bundle default: 0, 0L, false, or null for String
     * and Serializable fields.
     */
    private static void readField(Fragment fragment, Bundle bundle, Field field) {
        field.setAccessible(true);
        Class<?> type = field.getType();
        String key = stateKey(field);
        try {
            if (type == int.class) {
                field.setInt(fragment, bundle.getInt(key));
            } else if (type == long.class) {
                field.setLong(fragment, bundle.getLong(key));
            } else if (type == boolean.class) {
                field.setBoolean(fragment, bundle.getBoolean(key));
            } else if (type == String.class) {
                field.set(fragment, bundle.getString(key));
            } else {
                if (Serializable.class.isAssignableFrom(type)) {
                    field.set(fragment, bundle.getSerializable(key));
                } else {
                    throw new IllegalArgumentException("This type of filed is not supports");
                }
            }
        } catch (IllegalAccessException e) {
        }
    }


    /**
     * This overload sets no target fragment, so setResult later falls back to the activity, while
     * the request code is still recorded on the dialog for getTargetRequestCode.
     */
    public static void showDialog(DialogFragment fragment, FragmentActivity activity, int requestCode) {
        fragment.setTargetFragment(null, requestCode);
        fragment.show(activity.getSupportFragmentManager(),
                fragment.getClass().getName());
        // This sets a fresh bundle when there are no earlier arguments, and saveState needs them to
        // be non-null.
        if (fragment.getArguments() == null) fragment.setArguments(new Bundle());
        saveState(fragment);
    }

    public static void showDialog(DialogFragment fragment, Fragment activity, int requestCode) {
        fragment.setTargetFragment(activity, requestCode);
        // The class name is used as the tag, so dialogs of the same class share a tag. The dialog
        // goes into the manager that holds its target, as the support library requires.
        fragment.show(Objects.requireNonNull(activity.getFragmentManager()),
                fragment.getClass().getName());
        if (fragment.getArguments() == null) fragment.setArguments(new Bundle());
        saveState(fragment);
    }


    // Reports the result to the target fragment, or to the hosting activity when there is no target.
    public static void setResult(Fragment fragment, boolean result) {
        // For example, true gives RESULT_OK (-1) and false gives RESULT_CANCELED (0). If the
        // receiver does not implement FragmentResultListener, nothing is delivered.
        int requestCode = fragment.getTargetRequestCode();
        int resultCode = result ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        if (fragment.getTargetFragment() == null) {
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof FragmentResultListener) {
                ((FragmentResultListener) activity).onFragmentResult(fragment, requestCode, resultCode);
            }
        } else {
            Fragment targetFragment = fragment.getTargetFragment();
            if (targetFragment instanceof FragmentResultListener) {
                ((FragmentResultListener) targetFragment).onFragmentResult(fragment, requestCode, resultCode);
            }
        }
    }
}
