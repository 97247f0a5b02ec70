/*
 * Provides static helpers for fragment navigation and state. navigateTo creates a fragment by
 * reflection and replaces the activity's content view with it on the back stack. showChildDialog
 * and showDialog show at most one dialog per class, tagged with the class name. saveState and
 * restoreState copy fields marked with SaveState to and from the fragment's arguments under STATE_
 * keys. Reflective creation needs an accessible no-argument constructor.
 */
package com.torvador.lvnuo.components.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.torvador.lvnuo.R;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Objects;

public class FragmentHelper {

    private FragmentHelper() {

    }

    /**
     * Returns the new fragment immediately; commit is asynchronous, so its view does not exist
     * yet, and a host with no activity throws NullPointerException.
     */
    public static <T extends Fragment> T navigateTo(Fragment host, Class<T> target, Bundle args) {

        Fragment fragment = createInstance(target);

        fragment.setArguments(args);

        // The animations are enter, no exit, pop enter and pop exit, and addToBackStack lets a
        // back press undo the replace.
        Objects.requireNonNull(host.getActivity()).getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.activity_open_enter, 0, R.anim.activity_close_enter, R.anim.activity_close_exit)
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();

        return (T) fragment;
    }

    public static <T extends Fragment> T navigateTo(Fragment host, Class<T> target) {

        return navigateTo(host, target, null);
    }

    /**
     * Uses the no-argument constructor; access and instantiation failures are rethrown as an
     * unchecked RuntimeException.
     */
    private static <T extends Fragment> T createInstance(Class<T> target) {

        try {
            return target.newInstance();
        } catch (IllegalAccessException ignored) {
            throw new RuntimeException("Failed to create fragment instance");
        } catch (InstantiationException ignored) {
            throw new RuntimeException("Failed to create fragment instance");
        }
    }

    public static <T extends DialogFragment> T showChildDialog(Fragment host, Class<T> target) {

        return showDialogOnce(target, host.getChildFragmentManager());
    }

    public static <T extends DialogFragment> T showDialog(FragmentActivity activity, Class<T> target) {

        return showDialogOnce(target, activity.getSupportFragmentManager());
    }

    private static <T extends DialogFragment> T showDialogOnce(Class<T> target, FragmentManager fragmentManager) {

        String fragmentName = target.getName();

        // Pending transactions are flushed so that a dialog shown moments ago is found by its tag
        // rather than added a second time.
        fragmentManager.executePendingTransactions();

        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(fragmentName);

        if (dialog == null) {

            dialog = createInstance(target);

            // The new dialog gets an empty arguments bundle, so saveState has somewhere to write.
            dialog.setArguments(new Bundle());

            dialog.show(fragmentManager, fragmentName);
        }

        return (T) dialog;
    }

    public static void saveState(Fragment fragment) {

        Bundle bundle = fragment.getArguments();

        // Without arguments there is nowhere to write, so nothing is saved.
        if (bundle == null) return;

        // getDeclaredFields returns only fields declared on the concrete class, so annotated
        // fields in superclasses are skipped.
        for (Field field : fragment.getClass().getDeclaredFields()) {

            if (field.getAnnotation(SaveState.class) != null) {

                putFieldToBundle(fragment, bundle, field);
            }
        }
    }

    private static void putFieldToBundle(Fragment fragment, Bundle bundle, Field field) {

        // Makes private fields readable.
        field.setAccessible(true);

        Class<?> clazz = field.getType();

        // For example, a field named pageIndex is stored under STATE_PAGEINDEX.
        String name = stateKey(field);

        try {
            if (clazz == int.class) {

                bundle.putInt(name, field.getInt(fragment));

            } else if (clazz == long.class) {

                bundle.putLong(name, field.getLong(fragment));

            } else if (clazz == boolean.class) {

                bundle.putBoolean(name, field.getBoolean(fragment));

            } else if (clazz == String.class) {

                bundle.putString(name, (String) field.get(fragment));

            } else if (Serializable.class.isAssignableFrom(clazz)) {

                // Reached only after the int, long, boolean and String checks, so boxed numbers
                // and serializable collections are stored here.
                bundle.putSerializable(name, (Serializable) field.get(fragment));

            } else {

                // Types such as float or a non-serializable object throw here; the exception is
                // not caught, so the remaining fields are not saved.
                throw new IllegalArgumentException("This type of filed is not supports");
            }

        } catch (IllegalAccessException ignored) {

        }

    }

    @NonNull
    private static String stateKey(Field field) {

        return "STATE_" + field.getName().toUpperCase();
    }

    /**
     * Mirrors saveState with the same key scheme, so fields must keep their names between a save
     * and a restore.
     */
    public static void restoreState(Fragment fragment) {

        Bundle bundle = fragment.getArguments();

        if (bundle == null) return;

        for (Field field : fragment.getClass().getDeclaredFields()) {

            if (field.getAnnotation(SaveState.class) != null) {

                getFieldFromBundle(fragment, bundle, field);
            }
        }
    }

    private static void getFieldFromBundle(Fragment fragment, Bundle bundle, Field field) {

        field.setAccessible(true);

        Class<?> clazz = field.getType();

        String name = stateKey(field);

        try {
            if (clazz == int.class) {

                // A missing key yields 0, 0L, false or null, which overwrites the field's current
                // value.
                field.setInt(fragment, bundle.getInt(name));

            } else if (clazz == long.class) {

                field.setLong(fragment, bundle.getLong(name));

            } else if (clazz == boolean.class) {

                field.setBoolean(fragment, bundle.getBoolean(name));

            } else if (clazz == String.class) {

                field.set(fragment, bundle.getString(name));

            } else if (Serializable.class.isAssignableFrom(clazz)) {

                field.set(fragment, bundle.getSerializable(name));

            } else {

                throw new IllegalArgumentException("This type of filed is not supports");
            }

        } catch (IllegalAccessException ignored) {
        }
    }


    /**
     * Does nothing when the fragment is detached; otherwise it behaves like the system back
     * button, popping an entry added by navigateTo.
     */
    public static void goBack(Fragment fragment) {

        FragmentActivity activity = fragment.getActivity();

        if (activity != null) {

            activity.onBackPressed();
        }
    }
}
