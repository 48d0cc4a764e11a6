/*
 * Replacement for PictureSelector's RxPermissions (com.luck.picture.lib, not served by any
 * registry), on RxJava 2: request(...) asks the system for the permissions (through a headless
 * fragment added to the activity, so the answer comes back here) and emits true when all are
 * granted, false otherwise, then completes. Permissions already held are not asked again.
 */
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private static final String TAG = "com.luck.picture.lib.permissions.RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Asks on subscription; subscribe on the main thread. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // Before Android 6 a permission that the manifest does not declare is reported as
                // not held, so this stub emits false, whereas the real RxPermissions emits true
                // for every permission on those versions.
                if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before Android 6 permissions are granted at install: nothing can be asked.
                    emitter.onNext(missing.isEmpty());
                    emitter.onComplete();
                    return;
                }
                fragment().request(missing.toArray(new String[0]), new PermissionsFragment.Answer() {
                    @Override
                    public void answer(boolean granted) {
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private PermissionsFragment fragment() {
        FragmentManager manager = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        return fragment;
    }

    /** The headless fragment that asks and receives the system's answer. */
    public static class PermissionsFragment extends Fragment {

        interface Answer {
            void answer(boolean granted);
        }

        private final SparseArray<Answer> waiting = new SparseArray<>();
        private int nextCode = 1;

        void request(String[] permissions, Answer answer) {
            int code = nextCode++;
            waiting.put(code, answer);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Answer answer = waiting.get(requestCode);
            if (answer == null) {
                return;
            }
            waiting.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            answer.answer(granted);
        }
    }
}
