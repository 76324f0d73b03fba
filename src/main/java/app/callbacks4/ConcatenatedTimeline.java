/*
 * Builds a combined timeline over a list of media sources, recording where each child's windows
 * and periods start in the combined numbering and mapping each child's uid to its position. The
 * list-based constructor extracts the sources and uids from MediaSourceInfo entries in list order
 * and delegates to the array constructor. That constructor computes the prefix sums in one pass,
 * and its totals back getWindowCount and getPeriodCount.
 */
package app.callbacks4;

import java.util.HashMap;
import java.util.List;

import app.media.MediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;

public final class ConcatenatedTimeline extends BaseTimeline {
  /**
   * Prefix sums of child counts: window counts 2, 1, 3 give firstWindowIndices 0, 2, 3 and a
   * windowCount of 6; periods are numbered the same way.
   */
  public final int[] firstPeriodIndices;
  public final int[] firstWindowIndices;
  /**
   * Keyed by uid; a duplicate uid keeps the index of its last occurrence.
   */
  public final HashMap<Object, Integer> childIndexByUid;
  public final MediaSource[] mediaSources;
  public final Object[] uids;

  public final int periodCount;
  public final int windowCount;

  public ConcatenatedTimeline(List mediaSourceInfos, ShuffleOrder shuffleOrder) {
    this(getMediaSources(mediaSourceInfos), getUids(mediaSourceInfos), shuffleOrder);
  }

  /** Returns the {@link MediaSource}s of the given {@link MediaSourceInfo}s. */
  private static MediaSource[] getMediaSources(List mediaSourceInfos) {
    MediaSource[] mediaSources = new MediaSource[mediaSourceInfos.size()];
    int index = 0;
    for (Object mediaSourceInfo : mediaSourceInfos) {
      mediaSources[index++] = ((MediaSourceInfo) mediaSourceInfo).getMediaSource();
    }
    return mediaSources;
  }

  /** Returns the uids of the given {@link MediaSourceInfo}s. */
  private static Object[] getUids(List mediaSourceInfos) {
    Object[] uids = new Object[mediaSourceInfos.size()];
    int index = 0;
    for (Object mediaSourceInfo : mediaSourceInfos) {
      uids[index++] = ((MediaSourceInfo) mediaSourceInfo).getUid();
    }
    return uids;
  }

  /**
   * uids must be at least as long as sources, because uids[index] is read for every source; empty
   * arrays yield zero counts. Both arrays are stored as given, not copied.
   */
  public ConcatenatedTimeline(
      MediaSource[] sources,
      Object[] uids,
      ShuffleOrder shuffleOrder) {
    super(shuffleOrder);
    int sourceCount = sources.length;
    this.mediaSources = sources;
    this.firstPeriodIndices = new int[sourceCount];
    this.firstWindowIndices = new int[sourceCount];
    this.uids = uids;
    this.childIndexByUid = new HashMap<>();
    int index = 0;
    int windowCount = 0;
    int periodCount = 0;
    for (MediaSource source : sources) {
      mediaSources[index] = source;
      firstWindowIndices[index] = windowCount;
      firstPeriodIndices[index] = periodCount;
      windowCount += source.getWindowCount();
      periodCount += mediaSources[index].getPeriodCount();
      childIndexByUid.put(uids[index], index);
      index++;
    }
    this.windowCount = windowCount;
    this.periodCount = periodCount;
  }

  @Override
  public final int getPeriodCount() {
    return periodCount;
  }

  @Override
  public final int getWindowCount() {
    return windowCount;
  }

}
