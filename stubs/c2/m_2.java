// Stand-in for media3's androidx.media3.exoplayer.source.MediaLoadData (renamed c2.m_2; media3 is not served).
package c2;

public final class m_2 {
}
