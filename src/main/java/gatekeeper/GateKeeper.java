/*
 * Holds a named boolean flag as a value object: equals and hashCode both use the name and the
 * value, so equal pairs work as the same map key, and toString prints GateKeeper(name=...,
 * value=...). The constructor rejects a null name.
 */
package gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {

    public final String name;

    public final boolean value;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GateKeeper)) {
            return false;
        }
        GateKeeper gateKeeper = (GateKeeper) obj;
        if (!Intrinsics.areEqual(this.name, gateKeeper.name)) {
            return false;
        }
        return this.value == gateKeeper.value;
    }

    @Override
    public final int hashCode() {
        // The name's hash times 31 plus 1 for true or 0 for false; for name "a" (hash 97) and
        // true, 97*31+1 = 3008.
        int hashCode = this.name.hashCode() * 31;
        boolean flag = this.value;
        int valueHash = 1;
        if (!flag) {
            valueHash = flag ? 1 : 0;
        }
        return hashCode + valueHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GateKeeper(name=");
        builder.append(this.name);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(')');
        return builder.toString();
    }

    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }
}
