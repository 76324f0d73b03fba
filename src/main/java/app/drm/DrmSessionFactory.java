/*
 * Turns a media entry's DRM settings into a configured session manager. It builds an HTTP-backed
 * license callback, copies the entry's request headers onto that callback, checks the
 * clear-content track types, and then hands all of this and a copied key set id to a new manager.
 * createSession is static and works only from its argument; it reads none of the lock, session or
 * drmConfiguration fields.
 */
package app.drm;

import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import collect.FrozenMap;
import collect.FrozenSet;
import common.Checks;
import datasource.HttpSource;
import media.MediaConstants;
import media.MediaEntry;
import policy.ErrorPolicy;
import primitives.IntArrays;

// Builds a session manager from the DRM settings of a media entry.
public final class DrmSessionFactory implements SessionManagerSupplier {

   public final Object lock = new Object();
   public SessionManager session;
   public MediaEntry.DrmSettings drmConfiguration;

   /**
    * Throws on a null UUID or a null header key or value, and fails the argument check on a
    * clear-content type other than 1 or 2; the returned manager has mode 0 and its own copy of the
    * key set id.
    */
   public static SessionManager createSession(MediaEntry.DrmSettings drmConfiguration) {

      HttpSource.Factory dataSourceFactory = new HttpSource.Factory();
      dataSourceFactory.userAgent = null;

      // A missing license URI is passed on as null instead of calling toString on it.
      String licenseUri = drmConfiguration.licenseUri == null ? null : drmConfiguration.licenseUri.toString();
      SelectionAdapter mediaDrmCallback =
              new SelectionAdapter(licenseUri, drmConfiguration.forceLicenseUri, dataSourceFactory);

      FrozenMap requestHeaders = drmConfiguration.requestHeaders;
      FrozenSet headers = requestHeaders.entrySet;
      // The map creates its entry set lazily; the first caller builds it and stores it back on the
      // map, so later iterations reuse the same set.
      if (headers == null) {
         headers = requestHeaders.createEntrySet();
         requestHeaders.entrySet = headers;
      }
      Iterator iterator = headers.unmodifiableIterator();

      while(iterator.hasNext()) {
         Map.Entry<String, String> entry = (Map.Entry)iterator.next();
         String key = (String)entry.getKey();
         String value = (String)entry.getValue();
         // These calls dereference the key and value only so that a null header throws
         // NullPointerException before it reaches the property map.
         key.getClass();
         value.getClass();
         // Each put holds the map's own monitor, so it is serialized with any other block
         // synchronized on the same map.
         synchronized (mediaDrmCallback.keyRequestProperties) {
            mediaDrmCallback.keyRequestProperties.put(key, value);
         }
      }

      HashMap optionalKeyRequestParameters = new HashMap<>();
      UUID defaultUuid = MediaConstants.DEFAULT_UUID;

      ErrorPolicy drmSessionManager = new ErrorPolicy();

      UUID uuid = drmConfiguration.uuid;
      ExoMediaDrm.Provider exoMediaDrmProvider = Decryptor.DEFAULT_PROVIDER;
      // Throws NullPointerException here if the settings carry no scheme UUID, before any manager
      // is built.
      uuid.getClass();

      boolean multiSession = drmConfiguration.multiSession;
         boolean playClearSamplesWithoutKeys = drmConfiguration.playClearSamplesWithoutKeys;
      // Example: clear-content types [2, 1] pass the loop below, while [3] fails the check on its
      // first element.
      int[] useDrmSessionsForClearContent = IntArrays.toArray(drmConfiguration.clearContentTypes);
      int[] types = useDrmSessionsForClearContent;
        int length = useDrmSessionsForClearContent.length;

        // Only content types 1 and 2 are accepted.
        boolean valid;
        for(int i = 0; i < length; ++i) {
            int mode = types[i];
            valid = true;
            if (mode != 2 && mode != 1) {
                valid = false;
            }

            Checks.checkArgument(valid);
        }

        // The manager gets a clone of the checked array, so later writes to the local array do not
        // reach it.
        SessionManager manager = new SessionManager(uuid, exoMediaDrmProvider, mediaDrmCallback, optionalKeyRequestParameters, multiSession, (int[])useDrmSessionsForClearContent.clone(), playClearSamplesWithoutKeys, drmSessionManager, 300000L);
        byte[] drmKey = drmConfiguration.keySetId;
        // Copies the key set id so the manager does not share the byte array held by the settings;
        // a null id stays null.
        byte[] keySetIdCopy = drmKey != null ? Arrays.copyOf(drmKey, drmKey.length) : null;
        // Requires the manager to hold no sessions before mode and keySetId are set on it.
        Checks.checkState(manager.sessions.isEmpty());
        manager.mode = 0;
        manager.keySetId = keySetIdCopy;
        return manager;
   }
}
