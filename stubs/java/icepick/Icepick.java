// Stand-in for icepick's Icepick (not served): saves and restores @State fields by reflection.
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.lang.reflect.Field;

public final class Icepick {

    public static void saveInstanceState(Object target, Bundle state) {
        copy(target, state, true);
    }

    public static void restoreInstanceState(Object target, Bundle state) {
        if (state != null) copy(target, state, false);
    }

    private static void copy(Object target, Bundle state, boolean save) {
        try {
            for (Field field : target.getClass().getDeclaredFields()) {
                State annotation = field.getAnnotation(State.class);
                if (annotation == null) continue;
                field.setAccessible(true);
                String key = field.getName();
                Bundler bundler = annotation.value() == Bundler.class
                        ? null : annotation.value().newInstance();
                if (!save) {
                    field.set(target, bundler == null
                            ? state.getSerializable(key) : bundler.get(key, state));
                } else if (bundler == null) {
                    // Fields without a Bundler must be Serializable here. Icepick's generated code
                    // instead picks the Bundle call by field type, for example Parcelable.
                    state.putSerializable(key, (Serializable) field.get(target));
                } else {
                    bundler.put(key, field.get(target), state);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
