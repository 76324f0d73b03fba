/*
 * Immutable value type wrapping a name that may not be null. Equality and hashing both depend only
 * on that name, so two instances built from the same string are interchangeable as map or set
 * keys.
 */
package app.encoding;

public final class Encoding {

    public final String name;

    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;

        Encoding that = (Encoding) o;

        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Only name feeds the hash, which keeps it consistent with equals.
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
