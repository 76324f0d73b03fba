/*
 * AutoValue-backed immutable holder pairing a value with an integer size and a datatransport
 * Priority.
 */
package app.encoding;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CachedValue<T> {
    public abstract T getValue();

    public abstract Integer getSize();

    public abstract com.google.android.datatransport.Priority getOptions();
}
