// Stand-in for the library value type the outlined call in androidx.activity.a0_2 builds from a
// string: it keeps the text.
package text;

public final class Label {
    public final String text;

    public Label(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
