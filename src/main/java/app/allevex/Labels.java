/*
 * Plain holder for a track's title, artist and uri text.
 */
package app.allevex;

public final class Labels {

    public String title;
    public String artist;
    public String uri;
}
