/*
 * Both entry points end in ImageLoader.loadImage with the same address, view and default resource,
 * so an avatar shows the default picture at once and the fetched one later.
 */
package image;

import android.widget.ImageView;

/**
 * Loads a user's avatar on a forum: the default picture first, then the picture at the address.
 */
public final class AvatarLoader {
    public static void loadAvatar(int forumId, String userId, String url, ImageView imageView, int defaultRes) {
        ImageLoader.loadImage(url, imageView, defaultRes);
    }

    public static void loadForumAvatar(int forumId, String userId, String url, ImageView imageView, int defaultRes) {
        loadAvatar(forumId, userId, url, imageView, defaultRes);
    }
}
