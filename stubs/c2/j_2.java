// Stand-in for media3's androidx.media3.exoplayer.source.LoadEventInfo (renamed c2.j_2; media3 is not served).
package c2;

public final class j_2 {
}
