/*
 * Headless fragment that relays its host activity's lifecycle to a single listener.
 * LifecycleManager adds one to each new activity with attach, retrieves it with find, and installs
 * its callback with setListener. Only created, started and resumed events are forwarded, each with
 * the host activity. Pause and stop are left to the manager's application-level callbacks.
 */
package com.valnezo.lifecycle;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import com.common.decrypt_string;

public class LifecycleFragment extends Fragment {
    private static final String TAG = "com.ironsource.lifecycle.IronsourceLifecycleFragment";
    /**
     * Null until setListener is called and again after onDestroy; while null, events are dropped.
     */
    private FragmentListener listener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        dispatchCreated(listener);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchStarted(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchResumed(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the manager's callback once the fragment is gone, so a destroyed fragment
        // forwards nothing further.
        listener = null;
    }

    /**
     * Any event arriving before setListener, for example during the transaction attach executes,
     * is skipped by this null check.
     */
    private void dispatchCreated(FragmentListener callback) {
        if (callback != null) {
            callback.onCreated(getActivity());
        }
    }

    private void dispatchStarted(FragmentListener callback) {
        if (callback != null) {
            callback.onStarted(getActivity());
        }
    }

    private void dispatchResumed(FragmentListener callback) {
        if (callback != null) {
            callback.onResume(getActivity());
        }
    }

    /**
     * Adds the fragment only when none with the tag exists, so calling this again for the same
     * activity never stacks duplicates. executePendingTransactions commits the add at once, so a
     * find right after attach can locate it.
     */
    public static void attach(Activity activity) {
        final FragmentManager manager = activity.getFragmentManager();
        if (manager != null) {
            // The tag is built at runtime by decrypt_string.decrypt; find builds its own, and both
            // must produce the same string for find to return the attached fragment.
            String tag = decrypt_string.decrypt(new int[]{ 9051 , 56 , 52 , 54 , 117 , 50 , 41 , 52 , 53 , 40 , 52 , 46 , 41 , 56 , 62 , 117 , 55 , 50 , 61 , 62 , 56 , 34 , 56 , 55 , 62 , 117 , 18 , 41 , 52 , 53 , 40 , 52 , 46 , 41 , 56 , 62 , 23 , 50 , 61 , 62 , 56 , 34 , 56 , 55 , 62 , 29 , 41 , 58 , 60 , 54 , 62 , 53 , 47 });
            Fragment existing = manager.findFragmentByTag(tag);
            if (existing == null) {
                existing = new LifecycleFragment();
                manager.beginTransaction().add(existing, tag).commit();
                manager.executePendingTransactions();
            }
        }
    }

    /**
     * Returns null when no fragment carries the tag; the cast assumes any fragment under that tag
     * is a LifecycleFragment.
     */
    public static LifecycleFragment find(Activity activity) {
        final FragmentManager manager = activity.getFragmentManager();
        return (LifecycleFragment) manager.findFragmentByTag(decrypt_string.decrypt(new int[]{ 2212 , 199 , 203 , 201 , 138 , 205 , 214 , 203 , 202 , 215 , 203 , 209 , 214 , 199 , 193 , 138 , 200 , 205 , 194 , 193 , 199 , 221 , 199 , 200 , 193 , 138 , 237 , 214 , 203 , 202 , 215 , 203 , 209 , 214 , 199 , 193 , 232 , 205 , 194 , 193 , 199 , 221 , 199 , 200 , 193 , 226 , 214 , 197 , 195 , 201 , 193 , 202 , 208 }));
    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public interface FragmentListener {
        void onCreated(Activity activity);

        void onStarted(Activity activity);

        void onResume(Activity activity);
    }
}
