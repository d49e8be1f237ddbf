package app.core;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

/**
 * Static entry point that hands the retriever and data source to ApiCompat.
 */
public abstract class MediaRetrieverHelper {
    public static void setDataSource(MediaMetadataRetriever retriever, MediaDataSource dataSource) {
        ApiCompat.setRetrieverDataSource(retriever, dataSource);
    }
}
