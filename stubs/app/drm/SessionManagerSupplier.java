// Stands in for media3's DrmSessionManagerProvider as the copied DrmSessionFactory sees it.
package app.drm;

/** Hands out the DRM session manager for a media entry's DRM settings. */
public interface SessionManagerSupplier {
}
